/*
 * Loads and plays rewarded video ads through the bytedance mediation SDK and reports each event to
 * the game through AppActivity.listenerMSDK_Video. showView stores the user id and pass-through
 * data, then plays a cached ad at once or starts a load. When that load finishes caching and
 * isAutoPlayer is set, showAd plays the ad. Loads go through loadAdWithCallback, which defers
 * loadAd until the SDK config is present; the one exception is the preload after a close, which
 * calls loadAd directly. That preloaded ad is reported but not played until the next showView.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    private TTRewardAd mttRewardAd;
    /**
     * init sets this from AppConfig.VERTICAL, and every AdSlot receives it; it stays 1 if init is
     * never called.
     */
    private int orientation = 1;//1 竖版, 2 横版
    /**
     * loadAd copies userId and media_extra into the AdSlot, so a cached ad keeps the values from
     * its own load, not from a later showView.
     */
    public String userId = "";
    public String media_extra = "";
    /**
     * The load and cache callbacks set this flag and only a load failure clears it; the readiness
     * checks always pair it with isReady.
     */
    private boolean loadSuccess = false;
    /**
     * This flag is true from showView until the ad closes; it makes caching trigger playback and
     * gates the error event, so a preload after close is cached but not played.
     */
    private boolean isAutoPlayer = false;

    /**
     * Resets the request fields and orientation but leaves any loaded ad and loadSuccess in place.
     */
    public void init(){
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        if(AppConfig.VERTICAL){
            orientation = 1;
        }else{
            orientation = 2;
        }
    }

    public void showView(String userId, String media_extra) {
        this.isAutoPlayer = true;
        this.userId = userId;
        this.media_extra = media_extra;
        // A cached ready ad is shown without reloading, so the userId and media_extra just stored
        // do not reach it.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
            return;
        }
        Log.d(AppConfig.TAG, "无缓存，加载");
        // isAutoPlayer is already true, so onRewardVideoCached will call showAd(true) once the new
        // ad is cached.
        loadAdWithCallback();
    }

    /**
     * hasLoaded true means a load just finished, so a not-ready ad is only logged instead of
     * triggering another load; the only caller passes true.
     */
    private void showAd(boolean hasLoaded) {
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
            return;
        }
        Log.d(AppConfig.TAG, "请先加载广告 loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd+ ", mttRewardAd.isReady():"+(mttRewardAd != null && mttRewardAd.isReady()));
        if (!hasLoaded) {
            loadAdWithCallback();
        }
    }


    private void loadAdWithCallback() {
        //判断sdk配置是否下载，再去加载广告
        if (TTMediationAdSdk.configLoadSuccess()) {
            //sdk配置已下发，不需要等待配置下发直接加载广告
            loadAd();
        } else {
            //sdk配置未下发，等待配置下发之后，在去加载广告
            Log.e(AppConfig.TAG, "load ad " + "当前config配置不存在，正在请求config配置....");
            // The callback object is shared, so the load that waits on it runs loadAd with the
            // userId and media_extra current at that moment.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad " + "在config 回调中加载广告");
            loadAd();
        }
    };


    //加载rewardAd广告
    private void loadAd() {
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        Map<String, String> map = new HashMap<>();
        //构造Gdt的透传参数
        map.put("pangle", media_extra);//穿山甲透传字段
        map.put("gdt", media_extra);//Gdt透传字段
        // The reward name and amount are fixed; only userId, media_extra and orientation vary from
        // one load to the next.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)//【建议】设置程序化广告播放视频参数
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId)//用户id,必传参数
                .setCustomData(map)//【可选】用于配置Gdt的透传参数
                .setOrientation(orientation);//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
        AdSlot adSlot = builder.build();

        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError error) {
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + error.code + ", " + error.message);
                AppActivity.listenerMSDK_Video("loadFail", "{'code':'" + error.code + "','message':'" + error.message + "'}");
            }

            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !" + mttRewardAd.isReady());
                // loadSuccess was just set, so this branch runs only when the ad reports not
                // ready, and the game then gets loadFail with no payload.
                if (!loadSuccess || mttRewardAd == null || !mttRewardAd.isReady()) {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                    return;
                }
                AppActivity.listenerMSDK_Video("loadSuccess");
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached...." + "缓存成功"+mttRewardAd.isReady());
                // Playback starts here, not in onRewardVideoAdLoad, so the video is shown only
                // after its media is cached.
                loadSuccess = true;
                if(isAutoPlayer) {
                    showAd(true);
                }
            }
        });
    }


    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");

            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId();
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: "+adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            AppActivity.listenerMSDK_Video("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // Clearing the flag before the preload keeps the next ad from playing on its own when
            // it caches.
            isAutoPlayer = false;
            // This calls loadAd directly, skipping the config check in loadAdWithCallback, and
            // reuses the last userId and media_extra.
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Error events are forwarded only while a play started by showView is active.
            if(isAutoPlayer){
                AppActivity.listenerMSDK_Video("error");
            }
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // The transaction id is logged only when the reporting network is gdt; the game gets
            // the same reward event either way.
            Map customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName = (String)customData.get("adnName");
                if (adnName.equals("gdt")) {
                    Logger.d(AppConfig.TAG, "rewardItem gdt: " + customData.get("transId"));
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            AppActivity.listenerMSDK_Video("reward");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }
    };

}
