/*
 * Runs the WeChat login round trip: weiXinLogin's request is captured through a proxy around the
 * real IWXAPI, and WeChat's reply is replayed by sending a SendAuth.Resp through the SDK's message
 * channel, which starts WXEntryActivity. The tests check that each successful code reaches the
 * game once as listener_weiXin, that ReqState returns to -1, that a cancel or an answer with no
 * login pending sends nothing, and that the entry screen finishes in each of these cases,
 * including when wxApi is null.
 */
package com.zenvezo.wodgg.wxapi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class WXEntryActivityTest extends GameTest {
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    /** WeChat's part: its answer, sent with the SDK, starts WXEntryActivity. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The SDK addresses the message to this package, so the started intent targets the app's
        // own entry activity.
        args.targetPkgName = "com.zenvezo.wodgg";
        args.token = TOKEN;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records a started activity instead of creating it, so the recorded intent is
        // taken and the activity is built from it by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same token that went in args.token is put on the intent under wx_token_key.
        started.putExtra("wx_token_key", TOKEN);
        return Robolectric.buildActivity(WXEntryActivity.class, started).create().get();
    }

    @Test
    public void loginSendsTheAuthRequestAndHandsEachCodeToTheGame() {
        launch();
        final IWXAPI sdk = AppActivity.wxApi;
        final List<BaseReq> sent = new ArrayList<>();
        // Each sendReq is recorded, then every call is passed on to the real API, so the request
        // still goes through.
        AppActivity.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[] {IWXAPI.class}, (proxy, method, arguments) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) arguments[0]);
                    }
                    return method.invoke(sdk, arguments);
                });

        AppActivity.weiXinLogin();
        // Already 0 here because runOnUiThread runs its task at once when called on the main
        // thread, as the test is.
        assertEquals(0, AppActivity.ReqState);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "C0DE-1");
        assertEquals(asList("listener_weiXin(\"C0DE-1\")"), gameCalls());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());

        // A second round shows the reset lets a later login deliver its code; gameCalls keeps
        // every earlier script, so both appear.
        AppActivity.weiXinLogin();
        answer(BaseResp.ErrCode.ERR_OK, "C0DE-2");
        assertEquals(asList("listener_weiXin(\"C0DE-1\")", "listener_weiXin(\"C0DE-2\")"), gameCalls());
    }

    @Test
    public void cancelOrAnAnswerWithNoLoginPendingSendsNothing() {
        launch();
        AppActivity.weiXinLogin();
        WXEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(cancelled.isFinishing());

        // The cancel reset ReqState to -1, so this successful answer has no pending login and must
        // not reach the game.
        WXEntryActivity unasked = answer(BaseResp.ErrCode.ERR_OK, "C0DE-1");
        assertTrue(unasked.isFinishing());
        assertTrue(gameCalls().isEmpty());
    }

    @Test
    public void anAnswerAfterTheProcessRestartedClosesTheScreen() {
        // Without launch and with wxApi null, as after the process restarted, the entry screen
        // must still close.
        AppActivity.wxApi = null;
        assertTrue(answer(BaseResp.ErrCode.ERR_OK, "C0DE-1").isFinishing());
    }
}
