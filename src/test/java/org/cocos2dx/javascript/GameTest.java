package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what reaches the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /** The launcher activity, created; the main looper, and so the SDK's config, has not run yet. */
    protected static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).create().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void goOffline() {
        shadowOf(AppActivity.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Each script that the engine's bridge evaluated, in order. */
    protected static List<String> gameCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }
}
