/*
 * Loads and shows one interstitial ad through the bytedance mediation SDK and reports its events
 * to the game through AppActivity.listenerMSDK_InsertAd. loadView waits for the SDK config if it
 * has not arrived, then loadInteractionAd builds a fresh ad object and requests it. A successful
 * load reports loadSuccess and, when autoShow is set, calls showView. showView attaches
 * interstitialListener only at show time, and that listener forwards show, click and close events.
 * The load callbacks and showView share the ad object and the load flag.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {

    /**
     * Each loadInteractionAd call replaces this object, so earlier instances are dropped and only
     * the newest one can be shown.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Only the load callbacks set this flag, and a new load does not reset it, so showView also
     * checks isReady on the current instance.
     */
    private boolean isLoadSuccess = false;
    /**
     * Only the load-success callback reads this flag, so it takes its value from the latest
     * loadView call.
     */
    public boolean autoShow = true;//自动显示广告

    // load data
    public void loadView(Boolean autoShow) {
        this.autoShow = autoShow;
        // If the SDK config is already present, the load starts at once; otherwise
        // mSettingConfigCallback starts it when the config arrives.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad " + "当前config配置存在，直接加载广告");
            //当前config配置存在，直接加载广告
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad " + "当前config配置不存在，正在请求config配置....");
            //注册配置加载等待监听，等config配置加载完成后进行广告的加载
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    // showView
    public void showView() {
        if (mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }
        // If any of the three checks fails, the method only logs and returns, and the game gets no
        // callback for the failed show.
        if (!isLoadSuccess || mInterstitialAd == null || !mInterstitialAd.isReady()) {
            Log.d(AppConfig.TAG, "显示插屏失败");
            return;
        }
        // The event listener is attached here rather than at load time, so show, click and close
        // events are reported only for shows that this method starts.
        mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
        mInterstitialAd.showAd(AppActivity.activity);
    }

    //用config请求返回来加载插屏广告
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad " + "在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    private void loadInteractionAd() {
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)//【必须】设置插屏广告类型
                .setTTVideoOption(videoOption)//【建议】设置程序化广告播放视频参数
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)//【必须】设置广告大小，用于选择对应规格的广告
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError error) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message);
                // The error payload is a quoted string built by hand; for example, code 4 and
                // message x give {'code':'4','message':'x'}.
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'" + error.code + "','message':'" + error.message + "'}");
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady()?"有":"没有"));
                // The flag was just set, so this branch runs only when the ad reports not ready;
                // the game then gets loadFail with no payload.
                if (!isLoadSuccess || mInterstitialAd == null || !mInterstitialAd.isReady()) {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                    return;
                }
                AppActivity.listenerMSDK_InsertAd("loadSuccess");
                if (autoShow) {
                    showView();
                }
            }
        });
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: "+adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            // platformId is written without quotes while adId and ecpm are quoted, for example
            // {'adId':'r1','ecpm':'12','platformId':3}.
            AppActivity.listenerMSDK_InsertAd("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };
}
