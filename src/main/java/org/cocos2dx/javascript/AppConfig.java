/*
 * Holds app-wide constants: app and game identity, SDK keys and IDs, ad unit IDs with their pixel
 * sizes, the shared log tag, and layout flags. The ad classes read their unit IDs, image sizes,
 * TAG and VERTICAL from here.
 */
package org.cocos2dx.javascript;

public class AppConfig {

    //MSDK聚合广告
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";//友盟ID
    public static final String AppName = "玩偶叠高高";
    public static final String GameName = "玩偶叠高高";//游戏名称
    public static final String GameCode = "5";//游戏内部code
    public static final String GameCodeName = "1.0.5";//游戏版本名称
    public static final String GamePackageName = "com.zenvezo.wodgg";
    public static final String Organization = "YOUR_SHUMEI_ORGANIZATION";
    public static final String PublicKey = "";
    /**
     * This field is not final, unlike every other field except VERTICAL, so it can be reassigned
     * at run time.
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";//在微信开放平台申请得到的
    public static final String AppKey = "";
    public static final String JLChannel = "wanoudiegaogao";//当前渠道
    public static final String JLInitId = "YOUR_JULIANG_APP_ID";//聚量ID
    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";//数美id
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";

    public static final String AppId = "YOUR_PANGLE_APP_ID";
    public static final String ASplashID = "887565226";
    public static final String ABannerID = "946611049";
    /**
     * MInterstitialView passes this interstitial unit ID each time it creates a TTInterstitialAd.
     */
    public static final String AInterstitialID = "946703318";
    /**
     * MInterstitialView requests images sized AInsertWidth by AInsertHeight, that is 600 wide by
     * 900 high, through setImageAdSize.
     */
    public static final int AInsertHeight = 900;
    public static final int AInsertWidth = 600;
    public static final String ANativeID = "";
    /**
     * MRewardVideo.loadAd uses this reward video unit ID for every new TTRewardAd.
     */
    public static final String ARewardedVideoID = "946703319";
    public static final String FullvideoID = "946703320";
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;

    /**
     * The WeChat callback activity and both ad classes use this log tag.
     */
    public static final String TAG = "AD_TAG";
    public static final String ASplash_CSJ_AD_ID = "693079";
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";
    public static final String ASplash_CSJ_Code_ID = "";

    public static final Boolean isDebugLog=false; //测试打开日志，正式关闭
    /**
     * MRewardVideo.init maps true to orientation 1 and false to 2, reading the value at the moment
     * init runs.
     */
    public static boolean  VERTICAL = true;   //竖版  横版 false
}
