package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.JiliVideo.CSJInsertActivty;
import org.cocos2dx.javascript.JiliVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiliVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part: starts AppActivity, then loads and plays a video from each network.
 * Run: mvn -q test -Dtest=GameExample [-Dplayer=42 -Dcsj=945 -Dgift=7 -Dks=90010 -Dgdt=2001 -Dgm=102 -Dgm.pid=7]
 * The lines tagged Cocos2dxJavascriptJavaBridge are what the game's JavaScript receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() {
        // Prints the logs, so the bridge lines show when the test runs.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Each value comes from a system property, with the tests' values as defaults.
        AppActivity.setUserGameId(System.getProperty("player", "42"));

        CSJJiliActivty.loadJiLiAd(System.getProperty("csj", "945"));
        // The answer must arrive before playing: a play before the load's answer shows nothing.
        answer();
        CSJJiliActivty.playJili();
        answer();

        // A gift that is not a number throws NumberFormatException.
        CSJInsertActivty.loadQuanPingAd(Integer.parseInt(System.getProperty("gift", "7")));
        // There is no play call, because the full-screen video shows itself once cached.
        answer();

        KSJiLiActivty.loadJiLiAd(System.getProperty("ks", "90010"));
        answer();
        KSJiLiActivty.playJili();
        answer();

        GDTJiLiActivty.loadJiLiAd(System.getProperty("gdt", "2001"));
        answer();
        GDTJiLiActivty.playJili();
        answer();

        // gm is the ad unit id, and gm.pid goes into the status key.
        GroMoreActivty.loadJiLiAd(System.getProperty("gm", "102"), System.getProperty("gm.pid", "7"));
        answer();
        GroMoreActivty.playJili();
        answer();
    }
}
