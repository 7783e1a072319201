/*
 * Checks one set of credentials against a single server's player_api.php on a background thread,
 * then reports the outcome on the UI thread through the LoginTaskResponse handler. A null result
 * from doInBackground means success. Any other string is the failure reason passed to
 * onLoginFailed. On success the account's status fields are written to shared preferences before
 * the handler is called, so the handler can read them straight away.
 */
package com.evtaza.task;

import app.loader.pro;

import android.content.Context;
import android.os.AsyncTask;

import com.evtaza.BxLoginActivity;
import com.evtaza.model.LoginTaskResponse;
import com.galdano.vupro.parent.utils.Utils;

import org.json.JSONObject;

import secure.strings.kit.runtime.core.decode.StringDecoder;

public class BxCheckUserTask
extends AsyncTask<Void, Void, String> {
    private static final char[] hexArray;
    private String url;
    private String username;
    private String password;
    private LoginTaskResponse responseHandler;
    private Context context;

    public BxCheckUserTask(Context context, LoginTaskResponse handler, String username, String password, String url) {
        this.responseHandler = handler;
        this.username = username;
        this.password = password;
        this.context = context;
        this.url = url;
    }

    /** Records the account's info under the BX_* keys and returns null, or returns why the portal refused. */
    @Override
    protected String doInBackground(Void... params) {
        try {
            JSONObject info = new JSONObject(Utils.getText(url.replaceFirst("/*$", "/") + "player_api.php?"
                    + BxValidateLoginTask.credentials(username, password))).getJSONObject("user_info");
            // A missing "auth" reads as 0, so it fails too; the portal's message is the reason, or
            // the whole user_info text if there is none.
            if (info.optInt("auth") != 1) return info.optString("message", info.toString());
            // commit writes synchronously, which is acceptable here because this runs off the UI
            // thread and must finish before onPostExecute reports success.
            context.getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, Context.MODE_PRIVATE).edit()
                    .putString(BxLoginActivity.BX_STATUS, info.optString("status"))
                    .putString(BxLoginActivity.BX_EXPIRY, info.optString("exp_date"))
                    .putString(BxLoginActivity.BX_IS_TRIAL, info.optString("is_trial"))
                    .putString(BxLoginActivity.BX_ACTIVE_CONNECTIONS, info.optString("active_cons"))
                    .putString(BxLoginActivity.BX_MAX_CONNECTIONS, info.optString("max_connections"))
                    .putString(BxLoginActivity.BX_CREATED_AT, info.optString("created_at")).commit();
            return null;
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so an exception without a
            // message still counts as a failure and is never mistaken for success.
            return String.valueOf(e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // Null is the success marker set by doInBackground.
        if (response == null) responseHandler.onLoginSuccess(username, password, url);
        else responseHandler.onLoginFailed(response);
    }

    static {
        pro.classes2Init0(2);
        hexArray = StringDecoder.decrypt("ScKit-3420b6a2bb7759ef2782dbf8869488326a6382b16a1fad528eebb0cdedca1ac9", "ScKit-26fde8f0921e4a98").toCharArray();
    }
}
