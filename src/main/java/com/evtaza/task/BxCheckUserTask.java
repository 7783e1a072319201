package com.evtaza.task;

import app.loader.pro;

import android.content.Context;
import android.os.AsyncTask;

import com.evtaza.model.LoginTaskResponse;

import protect.runtime.strings.codec.kit.decoder.StringDecoder;

/**
 * Checks a username and password against the given url off the UI thread, then hands the String
 * result to responseHandler.
 */
public class BxCheckUserTask
extends AsyncTask<Void, Void, String> {
    /**
     * Set once in the static block and shared by every instance.
     */
    private static final char[] hexArray;
    private String url;
    private String username;
    private String password;
    private LoginTaskResponse responseHandler;
    private Context context;

    /**
     * The arguments are only stored here; nothing is checked or sent until the task is executed.
     */
    public BxCheckUserTask(Context context, LoginTaskResponse handler, String username, String password, String url) {
        this.responseHandler = handler;
        this.username = username;
        this.password = password;
        this.context = context;
        this.url = url;
    }

    @Override
    protected native String doInBackground(Void... params);

    @Override
    protected native void onPostExecute(String response);

    static {
        pro.classes2Init0(2);
        // This must follow the init call above, because hexArray is read-only after class loading.
        hexArray = StringDecoder.decrypt("ScKit-3420b6a2bb7759ef2782dbf8869488326a6382b16a1fad528eebb0cdedca1ac9", "ScKit-26fde8f0921e4a98").toCharArray();
    }
}
