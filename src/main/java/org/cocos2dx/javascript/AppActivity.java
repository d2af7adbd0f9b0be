/*
 * Starts the ad-mediation SDK and the WeChat API when the activity is created, then offers static
 * entry points that move onto the UI thread to load or show an interstitial, show a rewarded video
 * or send a WeChat login request. Results come back through the listener methods, which build a
 * call to the script function of the same name and have the engine's bridge evaluate it on the GL
 * thread. Every static method dereferences activity or the ad objects, so it must run only after
 * onCreate has set them.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's scripts call its static methods through the engine's bridge,
 * and every result goes back to the script function of the same name as the listener.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login is pending, -1 otherwise. WXEntryActivity reads and resets it.
     */
    public static int ReqState = -1;
    private static MInterstitialView mInterstitialView;
    private static MRewardVideo mRewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TTMediationAdSdk.initialize(this, AppConfig.AppId, AppConfig.AppName);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        // Registering under the same app id that createWXAPI was given lets WeChat route its
        // answers back to this app.
        wxApi.registerApp(AppConfig.wxAppId);
        mInterstitialView = new MInterstitialView();
        mRewardVideo = new MRewardVideo();
        // Only the rewarded video has an init step here; the interstitial does nothing until
        // loadInsertAd calls loadView.
        mRewardVideo.init();
    }

    public static void loadInsertAd(final boolean autoShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialView.loadView(autoShow);
            }
        });
    }

    public static void showInsertAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialView.showView();
            }
        });
    }

    public static void showVideo(final String userId, final String mediaExtra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideo.showView(userId, mediaExtra);
            }
        });
    }

    public static void weiXinLogin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before the request is sent, so an answer that arrives finds a login pending;
                // an answer while this is -1 reaches no listener.
                ReqState = 0;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                wxApi.sendReq(req);
            }
        });
    }

    public static void listenerMSDK_InsertAd(String type) {
        // The one-argument form passes "" as data, so the script always gets two arguments:
        // listenerMSDK_InsertAd("close") becomes listenerMSDK_InsertAd("close","").
        listenerMSDK_InsertAd(type, "");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        // Arguments go between double quotes exactly as given, which is why data uses single
        // quotes, as in {'code':'-2','message':'no active network'}.
        callGame("listenerMSDK_InsertAd(\"" + type + "\",\"" + data + "\")");
    }

    public static void listenerMSDK_Video(String type) {
        listenerMSDK_Video(type, "");
    }

    public static void listenerMSDK_Video(String type, String data) {
        callGame("listenerMSDK_Video(\"" + type + "\",\"" + data + "\")");
    }

    public static void listener_weiXin(String code) {
        callGame("listener_weiXin(\"" + code + "\")");
    }

    private static void callGame(final String script) {
        // Scripts are evaluated on the GL thread through the engine's bridge, whatever thread the
        // listener was called on.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
