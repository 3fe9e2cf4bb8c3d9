/*
 * Stand-in for the JPush client SDK's cn.jpush.android.api.JPushInterface, a host push service that
 * no registry serves and that can't run here. Nothing registers with a push server, so no
 * notification ever arrives and there is no registration id (an empty one, as the SDK gives before
 * it has registered).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /**
     * The stand-in has no SDK log to turn on.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * There is no push server to register with.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * There is no push server to send the alias or the tags to.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
