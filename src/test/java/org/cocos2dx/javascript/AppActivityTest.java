/*
 * Checks that the package's launch intent resolves to AppActivity and that creating it sets the
 * static fields the game's script calls rely on. The ad SDK's config has not arrived after
 * onCreate and arrives only once idle() runs the main looper.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppActivityTest extends GameTest {

    @Test
    public void launcherStartsTheGameWithWhatItsCallsNeed() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvezo.wodgg");
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        AppActivity app = Robolectric.buildActivity(AppActivity.class, launch).create().get();
        assertEquals("com.zenvezo.wodgg", app.getPackageName());
        // The static field must hold this very instance, since every static entry point posts its
        // work through it.
        assertSame(app, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        assertEquals(-1, AppActivity.ReqState);
        // initialize only posts the config's arrival, so right after onCreate it is not there yet.
        assertFalse(TTMediationAdSdk.configLoadSuccess());

        idle();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }
}
