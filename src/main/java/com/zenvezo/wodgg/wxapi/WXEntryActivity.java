package com.zenvezo.wodgg.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * Receives WeChat SDK results: handleIntent routes them to onReq or onResp, and onResp, or a
 * failure to handle the intent, finishes this activity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // AppActivity.wxApi must be set before this activity starts. Exceptions are only
            // logged, and the activity then finishes, as onResp is never reached.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(final BaseResp baseResp) {
        Log.d(AppConfig.TAG, "微信回调" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // ReqState 0 marks a pending login request, and the cast to SendAuth.Resp relies
                // on that.
                if (AppActivity.ReqState == 0) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    AppActivity.listener_weiXin(authResp.code);
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }
        // Reset after every result so that only a new request that sets ReqState to 0 forwards a
        // code.
        AppActivity.ReqState = -1;
        finish();
    }
}
