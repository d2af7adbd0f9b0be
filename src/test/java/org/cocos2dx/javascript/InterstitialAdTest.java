/*
 * Checks the order of listenerMSDK_InsertAd calls the game receives for interstitial loads and
 * shows. Load answers arrive on the main looper, so each test runs idle() before reading
 * gameCalls. A show with no ready ad sends nothing, a filled ad shows once, and an offline load
 * reports the SDK's error code and message.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class InterstitialAdTest extends GameTest {
    private static final String LOAD_SUCCESS = "listenerMSDK_InsertAd(\"loadSuccess\",\"\")";
    /**
     * The show data carries the ad unit id, a price of 0 and platform id 1.
     */
    private static final String SHOW = "listenerMSDK_InsertAd(\"show\",\"{'adId':'946703318','ecpm':'0','platformId':1}\")";
    private static final String CLOSE = "listenerMSDK_InsertAd(\"close\",\"\")";

    @Test
    public void loadWithAutoShowLoadsShowsAndCloses() {
        launch();
        idle();
        AppActivity.loadInsertAd(true);
        idle();
        assertEquals(asList(LOAD_SUCCESS, SHOW, CLOSE), gameCalls());
    }

    @Test
    public void withoutAutoShowTheAdWaitsForOneShow() {
        launch();
        idle();
        // With nothing loaded the show is ignored, and no call reaches the game.
        AppActivity.showInsertAd();
        assertTrue(gameCalls().isEmpty());

        AppActivity.loadInsertAd(false);
        idle();
        assertEquals(asList(LOAD_SUCCESS), gameCalls());
        AppActivity.showInsertAd();
        // The second show finds the ad already used, so only one show and close pair follows.
        AppActivity.showInsertAd();
        idle();
        assertEquals(asList(LOAD_SUCCESS, SHOW, CLOSE), gameCalls());
    }

    @Test
    public void loadBeforeTheConfigWaitsForIt() {
        launch();
        // The config has not arrived yet, so nothing is sent until idle() delivers it and the
        // waiting load then runs.
        AppActivity.loadInsertAd(true);
        assertTrue(gameCalls().isEmpty());
        idle();
        assertEquals(asList(LOAD_SUCCESS, SHOW, CLOSE), gameCalls());
    }

    @Test
    public void offlineLoadFailsWithTheSdksError() {
        launch();
        idle();
        goOffline();
        AppActivity.loadInsertAd(true);
        idle();
        assertEquals(asList("listenerMSDK_InsertAd(\"loadFail\",\"{'code':'-2','message':'no active network'}\")"), gameCalls());
    }
}
