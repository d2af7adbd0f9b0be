/*
 * Checks the listenerMSDK_Video calls for rewarded videos: the first showVideo loads and plays a
 * video, and after it plays another is preloaded, so the next showVideo plays at once from the
 * cache. Offline, the cached video reports error instead of playing, and the following request
 * fails to load with the SDK's code and message. A showVideo made before the ad config arrives
 * waits for it.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoTest extends GameTest {
    private static final String LOAD_SUCCESS = "listenerMSDK_Video(\"loadSuccess\",\"\")";
    /**
     * One full play: shown, watched to the end, rewarded and closed, in that order.
     */
    private static final List<String> PLAY = asList(
            "listenerMSDK_Video(\"show\",\"{'adId':'946703319','ecpm':'0','platformId':1}\")",
            "listenerMSDK_Video(\"finish\",\"\")",
            "listenerMSDK_Video(\"reward\",\"\")",
            "listenerMSDK_Video(\"close\",\"\")");

    /** What the game gets from a video that loads and plays, then from the preload that waits. */
    private static List<String> loadPlayAndPreload() {
        List<String> calls = new ArrayList<>();
        calls.add(LOAD_SUCCESS);
        calls.addAll(PLAY);
        // The second loadSuccess is the preload that follows the close.
        calls.add(LOAD_SUCCESS);
        return calls;
    }

    /** From the app's start, the first video loads and plays, and the next one is preloaded. */
    private static List<String> startAndPlayFirstVideo() {
        launch();
        idle();
        AppActivity.showVideo("u1", "x1");
        idle();
        return loadPlayAndPreload();
    }

    @Test
    public void videoLoadsPlaysRewardsThenTheCachedOnePlaysAtOnce() {
        List<String> expected = startAndPlayFirstVideo();
        assertEquals(expected, gameCalls());

        AppActivity.showVideo("u2", "x2");
        // The cached video plays without idle(), so all four calls are already there.
        expected.addAll(PLAY);
        assertEquals(expected, gameCalls());
        idle();
        // The preload after this play is answered only once the main looper runs.
        expected.add(LOAD_SUCCESS);
        assertEquals(expected, gameCalls());
    }

    @Test
    public void offlineTheCachedVideoFailsToPlayAndTheNextFailsToLoad() {
        List<String> expected = startAndPlayFirstVideo();

        goOffline();
        AppActivity.showVideo("u2", "x2");
        idle();
        // Only the error arrives; no preload follows it, so the next request must load again.
        expected.add("listenerMSDK_Video(\"error\",\"\")");
        assertEquals(expected, gameCalls());

        AppActivity.showVideo("u3", "x3");
        idle();
        // With no ready video this request loads, and the load fails with code -2.
        expected.add("listenerMSDK_Video(\"loadFail\",\"{'code':'-2','message':'no active network'}\")");
        assertEquals(expected, gameCalls());
    }

    @Test
    public void videoBeforeTheConfigWaitsForIt() {
        launch();
        AppActivity.showVideo("u1", "x1");
        // Nothing is sent until idle() delivers the config, which then lets the load and play go
        // ahead.
        assertTrue(gameCalls().isEmpty());
        idle();
        assertEquals(loadPlayAndPreload(), gameCalls());
    }
}
