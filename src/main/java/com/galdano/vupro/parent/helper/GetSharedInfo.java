package com.galdano.vupro.parent.helper;

import android.content.Context;

import com.galdano.vupro.parent.parentmodel.WordModels;
import com.galdano.vupro.parent.utils.Utils;

public class GetSharedInfo {
    public static WordModels getWordModel(Context context) {
        // Returns fresh default words on each call.
        return new WordModels();
    }

    public static boolean isTVDevice(Context context) {
        return Utils.checkIsTelevision(context);
    }

    public static int getPlaylistPosition(Context context) {
        return context.getSharedPreferences(PreferenceHelper.PREF, Context.MODE_PRIVATE).getInt("playlist_position", 0);
    }

    /** An XUI link names its account in its path: http://host/playlist/user/password/... */
    public static boolean checkXUILink(String url) {
        return url.matches("https?://[^/]+/playlist/[^/]+/[^/]+.*");
    }
}
