// Stand-in for the ad-mediation SDK's interstitial ad (no real ad network behind it). A shown ad
// is played as a player who looks at it and closes it.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTInterstitialAd extends TTBaseAd<TTInterstitialAdLoadCallback> {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        answerLoad(callback);
    }

    @Override
    protected void onFilled(TTInterstitialAdLoadCallback callback) {
        callback.onInterstitialLoad();
    }

    @Override
    protected void onFailed(TTInterstitialAdLoadCallback callback, AdError error) {
        callback.onInterstitialLoadFail(error);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (takeForShow()) {
            listener.onInterstitialShow();
            listener.onInterstitialClosed();
        }
    }
}
