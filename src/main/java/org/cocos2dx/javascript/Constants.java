package org.cocos2dx.javascript;

import android.util.Log;

import java.security.SecureRandom;

/**
 * Values shared by the ad classes, and the keys that tell the game which network, app and code
 * id a video came from.
 */
public class Constants {
    private static final String TAG = "GameLog";
    /**
     * 62 letters and digits; getRandomString draws from these.
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The player's id, set by AppActivity.setUserGameId; every ad request carries it. */
    public static String USER_GAME_ID = "";
    /** Setting: the Pangle full-screen video code id of the app's account (placeholder). */
    public static String CSJ_ID_QP = "900000000";
    /** Keys of the videos played since the last playFinish report, joined by ",". */
    public static String Current_Video_Key = "";

    public static void GameLog(String msg) {
        Log.d(TAG, msg);
    }

    /** Gives "platform|appId|codeId|status": status 1 for a load, 2 for a failed one. */
    public static String VideoKeyPingJieNew(String platform, String appId, String codeId, int status) {
        // ("CSJ", "5312995", "945", 1) gives "CSJ|5312995|945|1". An empty codeId with status 2
        // gives "CSJ|5312995||2".
        return platform + "|" + appId + "|" + codeId + "|" + status;
    }

    /** Appends "platform|appId|codeId" to currentKey, joined by "," when currentKey is not empty. */
    public static String VideoKeyPingJie(String currentKey, String platform, String appId, String codeId) {
        String key = platform + "|" + appId + "|" + codeId;
        // "" plus CSJ gives "CSJ|5312995|945". Adding KS then gives
        // "CSJ|5312995|945,KS|KS_APP_ID|90010".
        return currentKey.isEmpty() ? key : currentKey + "," + key;
    }

    /**
     * 16 characters, each drawn from the 62 in RANDOM_CHARS, with a fresh string on every call.
     */
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
