// Stand-in for the ad-mediation SDK's rewarded video (no real ad network behind it). A filled ad
// is loaded and cached at once; a shown ad is played as a player who watches it to the end and
// closes it, unless the device has no active network, when the video fails.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

import java.util.Collections;

public class TTRewardAd extends TTBaseAd<TTRewardedAdLoadCallback> {

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        answerLoad(callback);
    }

    @Override
    protected void onFilled(TTRewardedAdLoadCallback callback) {
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    @Override
    protected void onFailed(TTRewardedAdLoadCallback callback, AdError error) {
        callback.onRewardVideoLoadFail(error);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (!takeForShow()) {
            return;
        }
        if (!isOnline()) {
            listener.onVideoError();
            return;
        }
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(Collections.<String, Object>singletonMap("adnName", NETWORK_NAME)));
        listener.onRewardedAdClosed();
    }
}
