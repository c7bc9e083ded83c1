package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Tells the game's JavaScript about reward videos, by slot: 0 Kuaishou, 1 GDT, 2 GroMore,
 * 3 Pangle.
 */
public class VideoLoading {

    public static void VideoloadSuccess(int slot) {
        Cocos2dxJavascriptJavaBridge.evalString("VideoLoading.VideoloadSuccess(" + slot + ")");
    }

    public static void loadFailure(int slot) {
        Cocos2dxJavascriptJavaBridge.evalString("VideoLoading.loadFailure(" + slot + ")");
    }

    /** Passes the key of the video just watched, then clears it. */
    public static void playFinish(int slot) {
        // The whole joined key goes out, and '' goes out if nothing was played.
        Cocos2dxJavascriptJavaBridge.evalString("VideoLoading.playFinish(" + slot + ",'" + Constants.Current_Video_Key + "')");
        // Cleared after sending, so the next report carries only videos played after this one.
        Constants.Current_Video_Key = "";
    }

    public static void setVideoPrice(double ecpm, String ritId, String randomString) {
        // ecpm goes unquoted as a JavaScript number. ritId and randomString go quoted.
        Cocos2dxJavascriptJavaBridge.evalString("VideoLoading.setVideoPrice(" + ecpm + ",'" + ritId + "','" + randomString + "')");
    }
}
