/*
 * Starts Pangle and then each network's video class when the Activity is created. It also gives
 * the ad code a set of static reports, each of which builds one line of JavaScript and runs it in
 * the game through the Cocos2dx bridge. The player id set here goes into the Constants field that
 * every ad request reads.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.JiliVideo.CSJInsertActivty;
import org.cocos2dx.javascript.JiliVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiliVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.cocos2dx.javascript.SDKInit.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's Activity: starts the ad networks and passes their reports to the game's JavaScript.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the network classes start; until it does, TTAdManagerHolder.get gives null.
        TTAdManagerHolder.init(this);
        CSJJiliActivty.onCreate(this);
        CSJInsertActivty.Creator(this);
        KSJiLiActivty.onCreate(this);
        GDTJiLiActivty.onCreate(this);
        GroMoreActivty.onCreate(this);
    }

    /** Called by the game once the player is known; every ad request carries this id. */
    public static void setUserGameId(String id) {
        Constants.USER_GAME_ID = id;
    }

    public static void ReqGangGaoStatus(String key) {
        // The key goes in quoted, as a string, for example 'CSJ|5312995|945|1', which holds the
        // platform, app id, code id and a status of 1 for loaded or 2 for failed.
        Cocos2dxJavascriptJavaBridge.evalString("AppActivity.ReqGangGaoStatus('" + key + "')");
    }

    public static void ReqCSJADLoadState(String state) {
        Cocos2dxJavascriptJavaBridge.evalString("AppActivity.ReqCSJADLoadState('" + state + "')");
    }

    public static void setUserClickDownload() {
        Cocos2dxJavascriptJavaBridge.evalString("AppActivity.setUserClickDownload()");
    }

    public static void UserWatckClickDown(int count) {
        Cocos2dxJavascriptJavaBridge.evalString("AppActivity.UserWatckClickDown(" + count + ")");
    }

    public static void VideoClose2(int giftId) {
        Cocos2dxJavascriptJavaBridge.evalString("AppActivity.VideoClose2(" + giftId + ")");
    }

    public static void VideoFailure() {
        Cocos2dxJavascriptJavaBridge.evalString("AppActivity.VideoFailure()");
    }
}
