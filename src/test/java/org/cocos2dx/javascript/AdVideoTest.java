/*
 * Drives the ad videos the way the game does once AppActivity has started, and checks what the
 * game's JavaScript hears by reading the bridge's log lines, along with each network's logged
 * request. A test loads an ad, lets the main-thread answers arrive with answer(), and then plays
 * the ad or checks its state. Reports that a timer sends after a delay are awaited by
 * assertHeardLater, which polls in real time.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.JiliVideo.CSJInsertActivty;
import org.cocos2dx.javascript.JiliVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiliVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The ad videos as the game drives them, from AppActivity's start; what the game hears is the bridge's log. */
@RunWith(RobolectricTestRunner.class)
public class AdVideoTest {

    @Before
    public void startGame() {
        // setup runs onCreate, which starts every network before any test loads an ad.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Every request below carries this id as the first field of its user key, for example
        // user=42|5312995|945.
        AppActivity.setUserGameId("42");
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static List<String> game() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** Lets the ad networks' answers, posted to the main thread, arrive. */
    private static void answer() {
        // idle runs the main-thread tasks that are due now, so load answers and play callbacks
        // land before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A report that a timer sends after its delay: not heard yet, then heard within 10 s. */
    private static void assertHeardLater(String script) throws InterruptedException {
        // Checked first, so a report that arrives at once instead of after its delay fails the
        // test.
        assertFalse(game().contains(script));
        long end = System.currentTimeMillis() + 10000;
        // Polls the log every 50 ms until the report shows or 10 s have passed; the last assert
        // fails if it never came.
        while (!game().contains(script) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(game().contains(script));
    }

    @Test
    public void startSendsThePlayerIdWithEveryNetworksRequest() {
        CSJJiliActivty.loadJiLiAd("945");
        KSJiLiActivty.loadJiLiAd("90010");
        GDTJiLiActivty.loadJiLiAd("2001");
        GroMoreActivty.loadJiLiAd("102", "7");

        // Kuaishou sends the user key as thirdUserId, and its app id field reads KS_APP_ID.
        assertEquals(List.of("loadRewardVideoAd codeId=945 user=42|5312995|945"), logs("TTAdNative"));
        assertEquals(List.of("loadRewardVideoAd posId=90010 extra={thirdUserId=42|KS_APP_ID|90010}"), logs("KsLoadManager"));
        assertEquals(List.of("loadAD posId=2001 user=42|1200641495|2001"), logs("RewardVideoAD"));
        // GroMore's user key ends in the load's random string, so only its prefix is compared.
        assertTrue(logs("GMRewardAd").get(0).startsWith("loadAd adUnitId=102 user=42|GROMORE_APP_ID|102|"));
    }

    @Test
    public void pangleRewardVideoLoadsPlaysAndReportsItsKey() {
        CSJJiliActivty.loadJiLiAd("945");
        answer();
        // Pangle sends its status key before VideoloadSuccess(3); 3 is Pangle's slot.
        assertEquals(List.of("AppActivity.ReqGangGaoStatus('CSJ|5312995|945|1')", "VideoLoading.VideoloadSuccess(3)"), game());
        assertTrue(CSJJiliActivty.Verification());

        CSJJiliActivty.playJili();
        answer();
        // subList(2, ...) skips the two load reports; a play reports one watch, then playFinish
        // with the key minus its status field.
        assertEquals(List.of("AppActivity.UserWatckClickDown(1)", "VideoLoading.playFinish(3,'CSJ|5312995|945')"),
                game().subList(2, game().size()));
        // A shown video is used up, so Verification stays false until the next load.
        assertFalse(CSJJiliActivty.Verification());
    }

    @Test
    public void pangleRewardVideoLoadErrorReportsStatusAtOnceAndFailureLater() throws InterruptedException {
        CSJJiliActivty.loadJiLiAd("");
        answer();
        // An empty code id fails the load, which gives an empty code id field and status 2 in the
        // key.
        assertEquals(List.of("AppActivity.ReqGangGaoStatus('CSJ|5312995||2')"), game());
        assertHeardLater("VideoLoading.loadFailure(3)");
    }

    @Test
    public void pangleFullScreenVideoShowsOnceCachedAndIgnoresARepeatWhilePending() {
        CSJInsertActivty.loadQuanPingAd(7);
        // Sent while the load for 7 is still pending, so it is dropped: there is no VideoClose2(8)
        // and no second request.
        CSJInsertActivty.loadQuanPingAd(8);
        answer();
        assertEquals(List.of("AppActivity.VideoClose2(7)"), game());

        CSJInsertActivty.loadQuanPingAd(9);
        answer();
        // Once 7 has shown, a new call loads again and reports its own gift id, 9.
        assertEquals(List.of("AppActivity.VideoClose2(7)", "AppActivity.VideoClose2(9)"), game());
        String request = "loadFullScreenVideoAd codeId=" + Constants.CSJ_ID_QP;
        // Three calls, but only two requests.
        assertEquals(List.of(request, request), logs("TTAdNative"));
    }

    @Test
    public void rewardVideoLoadedAgainIsNotPlayedBeforeTheNewAnswer() {
        CSJJiliActivty.loadJiLiAd("945");
        KSJiLiActivty.loadJiLiAd("90010");
        answer();
        // A reload right after the first answer keeps each network from playing until the new
        // answer, yet Verification still gives true.
        CSJJiliActivty.loadJiLiAd("946");
        KSJiLiActivty.loadJiLiAd("90011");
        CSJJiliActivty.playJili();
        KSJiLiActivty.playJili();
        answer();
        assertFalse(game().contains("AppActivity.UserWatckClickDown(1)"));
        assertTrue(CSJJiliActivty.Verification());
        assertTrue(KSJiLiActivty.Verification());
    }

    @Test
    public void kuaishouRewardVideoLoadsPlaysAndReportsItsKey() {
        KSJiLiActivty.loadJiLiAd("90010");
        answer();
        // Unlike Pangle, Kuaishou sends VideoloadSuccess(0) before its status key.
        assertEquals(List.of("VideoLoading.VideoloadSuccess(0)", "AppActivity.ReqGangGaoStatus('KS|KS_APP_ID|90010|1')"), game());
        assertTrue(KSJiLiActivty.Verification());

        KSJiLiActivty.playJili();
        answer();
        assertEquals(List.of("AppActivity.UserWatckClickDown(1)", "VideoLoading.playFinish(0,'KS|KS_APP_ID|90010')"),
                game().subList(2, game().size()));
    }

    @Test
    public void kuaishouLoadErrorReportsStatusAtOnceAndFailureLater() throws InterruptedException {
        // A posId that is not positive fails the load.
        KSJiLiActivty.loadJiLiAd("0");
        answer();
        assertEquals(List.of("AppActivity.ReqGangGaoStatus('KS|KS_APP_ID|0|2')"), game());
        assertHeardLater("VideoLoading.loadFailure(0)");
    }

    @Test
    public void gdtRewardVideoLoadsPlaysAndReportsItsKey() {
        GDTJiLiActivty.loadJiLiAd("2001");
        answer();
        // GDT's key starts with YLH, and its slot is 1.
        assertEquals(List.of("AppActivity.ReqGangGaoStatus('YLH|1200641495|2001|1')", "VideoLoading.VideoloadSuccess(1)"), game());
        assertTrue(GDTJiLiActivty.Verification());

        GDTJiLiActivty.playJili();
        answer();
        assertEquals(List.of("AppActivity.UserWatckClickDown(1)", "VideoLoading.playFinish(1,'YLH|1200641495|2001')"),
                game().subList(2, game().size()));
    }

    @Test
    public void gdtPlayWithNothingReadyReportsFailureAtOnceAndLoadFailureLater() throws InterruptedException {
        // A play with nothing loaded reports VideoFailure at once, and loadFailure(1) only after a
        // delay.
        GDTJiLiActivty.playJili();
        assertEquals(List.of("AppActivity.VideoFailure()"), game());
        assertHeardLater("VideoLoading.loadFailure(1)");
    }

    @Test
    public void groMoreRewardVideoLoadsPlaysAndReportsPriceWithTheLoadsRandomString() {
        GroMoreActivty.loadJiLiAd("102", "7");
        answer();
        // On load GroMore also sends ReqCSJADLoadState('1'), and its status key uses the second
        // argument, 7, not 102.
        assertEquals(List.of("VideoLoading.VideoloadSuccess(2)", "AppActivity.ReqGangGaoStatus('GM|GROMORE_APP_ID|7|1')",
                "AppActivity.ReqCSJADLoadState('1')"), game());
        assertTrue(GroMoreActivty.Verification());
        String user = logs("GMRewardAd").get(0);
        // The random string is the text after the last | of the logged user key.
        String random = user.substring(user.lastIndexOf('|') + 1);

        GroMoreActivty.playJili();
        answer();
        List<String> heard = game().subList(3, game().size());
        assertEquals(3, heard.size());
        assertEquals("AppActivity.UserWatckClickDown(1)", heard.get(0));
        // The price may be any plain decimal, but code id 102 and the load's random string must
        // come back with it.
        assertTrue(heard.get(1), heard.get(1).matches("VideoLoading\\.setVideoPrice\\([0-9.]+,'102','" + random + "'\\)"));
        // The playFinish key uses 102, even though the status key used 7.
        assertEquals("VideoLoading.playFinish(2,'GM|GROMORE_APP_ID|102')", heard.get(2));
    }

    @Test
    public void groMoreLoadFailureReportsStatusAtOnceAndFailureLater() throws InterruptedException {
        GroMoreActivty.loadJiLiAd("", "7");
        answer();
        // A failure sends the status key with 2, then ReqCSJADLoadState('0').
        assertEquals(List.of("AppActivity.ReqGangGaoStatus('GM|GROMORE_APP_ID|7|2')", "AppActivity.ReqCSJADLoadState('0')"), game());
        assertHeardLater("VideoLoading.loadFailure(2)");
    }

    @Test
    public void videoKeysOfSeveralPlaysAreJoinedByComma() {
        String key = Constants.VideoKeyPingJie("", "CSJ", "5312995", "945");
        // The first key has no leading comma because the current key it joined was empty.
        assertEquals("CSJ|5312995|945,KS|KS_APP_ID|90010", Constants.VideoKeyPingJie(key, "KS", "KS_APP_ID", "90010"));
    }
}
