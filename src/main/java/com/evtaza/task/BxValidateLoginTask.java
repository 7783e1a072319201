/*
 * Signs a user in across several servers. It fetches a JSON list of portals and tests the user's
 * credentials on each one, using an M3U download or an Xtream-style player_api.php call depending
 * on the portal's type. Each accepted portal is then probed for a playable live stream. On the UI
 * thread it turns each accepted portal into a clone of the caller's UserAccountModel, or reports a
 * no_portal failure when none passed. init must be called before execute, because it supplies the
 * context, handler and credentials. The portal objects are changed during the checks: m3uUrl is
 * rewritten and accessStreamId may be set.
 */
package com.evtaza.task;

import app.loader.pro;

import android.content.Context;
import android.os.AsyncTask;

import android.net.Uri;

import com.evtaza.model.LoginTaskResponse;
import com.evtaza.model.UserAccountModel;
import com.galdano.vupro.parent.helper.GetSharedInfo;
import com.galdano.vupro.parent.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class BxValidateLoginTask
extends AsyncTask<Void, Void, ArrayList<BxValidateLoginTask.BxPortalDataObj>> {
    private LoginTaskResponse responseHandler;
    private Context context;
    private String username;
    private String password;
    private String shift;
    UserAccountModel userModel;

    /**
     * The username and password are read once here, but the model itself is cloned later in
     * onPostExecute, so the clones show any changes made to its other fields in between.
     */
    public void init(Context context, LoginTaskResponse handler, UserAccountModel usermodel) {
        this.context = context;
        this.responseHandler = handler;
        this.userModel = usermodel;
        this.username = usermodel.getUsername();
        this.password = usermodel.getPassword();
    }

    /**
     * Uri.encode percent-encodes each value, so a password like "a&b" becomes "a%26b" and cannot
     * split the query string.
     */
    public static String credentials(String username, String password) {
        return "username=" + Uri.encode(username) + "&password=" + Uri.encode(password);
    }

    @Override
    protected ArrayList<BxPortalDataObj> doInBackground(Void ... strings) {
        ArrayList<BxPortalDataObj> accepted = new ArrayList<>();
        // If the portal list cannot be fetched or parsed, this outer catch returns an empty list,
        // which onPostExecute reports as no_portal. An IOException only skips its own portal; any
        // other exception ends the loop but keeps the portals already accepted.
        try {
            for (BxPortalDataObj portal : getAllPortals(getBaseUrl())) {
                try {
                    // The type comparison ignores case. Any type other than "m3u", including a
                    // missing one (optString gives ""), takes the player_api.php route.
                    if ("m3u".equalsIgnoreCase(portal.accountType) ? validateM3uPortal(portal) : validateXcUser(portal)) {
                        checkStreamAccessiable(portal, username, password);
                        accepted.add(portal);
                    }
                } catch (IOException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return accepted;
    }

    @Override
    protected void onPostExecute(ArrayList<BxPortalDataObj> portals) {
        if (portals.isEmpty()) {
            responseHandler.onLoginFailed(GetSharedInfo.getWordModel(context).no_portal);
            return;
        }
        ArrayList<UserAccountModel> accounts = new ArrayList<>();
        for (BxPortalDataObj portal : portals) {
            try {
                // Each portal gets its own copy, so every account has its own addresses while
                // sharing the caller's name and credentials.
                UserAccountModel account = (UserAccountModel) userModel.clone();
                account.setAccountType(portal.accountType);
                // The null checks are needed because getAllPortals leaves absent addresses null.
                account.setUrl(portal.xcPortalUrl == null ? null : portal.xcPortalUrl.toString());
                account.setm3uUrl(portal.m3uUrl == null ? null : portal.m3uUrl.toString());
                account.setM3uEpgUrl(portal.m3uEpgUrl == null ? null : portal.m3uEpgUrl.toString());
                account.accessStreamId = portal.accessStreamId;
                accounts.add(account);
            } catch (CloneNotSupportedException ignored) {
            }
        }
        responseHandler.onLoginSuccess(accounts);
    }

    /** The portal list's address, from the portals.url setting (this machine by default). */
    private URL getBaseUrl() throws Exception {
        return new URL(System.getProperty("portals.url", "http://localhost:8080/portals"));
    }

    private boolean validateXcUser(BxPortalDataObj portal) {
        try {
            return new JSONObject(Utils.getText(new URL(portal.xcPortalUrl, "player_api.php?"
                    + credentials(username, password)).toString())).has("user_info");
        } catch (Exception e) {
            return false;
        }
    }

    private boolean validateM3uPortal(BxPortalDataObj portal) throws IOException {
        portal.m3uUrl = new URL(portal.m3uUrl, "?" + credentials(username, password) + "&type=m3u_plus");
        return Utils.getText(portal.m3uUrl.toString()).startsWith("#EXTM3U");
    }

    private ArrayList<BxPortalDataObj> getAllPortals(URL url) throws Exception {
        ArrayList<BxPortalDataObj> portals = new ArrayList<>();
        JSONArray list = new JSONArray(Utils.getText(url.toString()));
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            BxPortalDataObj portal = new BxPortalDataObj();
            portal.accountType = item.optString("accountType");
            portal.xcPortalUrl = item.has("xcPortalUrl") ? new URL(url, item.getString("xcPortalUrl")) : null;
            portal.m3uUrl = item.has("m3uUrl") ? new URL(url, item.getString("m3uUrl")) : null;
            portal.m3uEpgUrl = item.has("m3uEpgUrl") ? new URL(url, item.getString("m3uEpgUrl")) : null;
            // Defaults: GET, no content-type check (null), and no length check.
            portal.requestMethod = item.optString("requestMethod", "GET");
            portal.validContentType = item.optString("validContentType", null);
            portal.validContentLenghtCheck = item.optBoolean("validContentLenghtCheck");
            portals.add(portal);
        }
        return portals;
    }

    public boolean checkStreamAccessiable(BxPortalDataObj portal, String username, String password) {
        try {
            // The Xtream address is preferred. An M3U-only portal resolves player_api.php against
            // its rewritten m3uUrl, which keeps the host and directory.
            URL base = portal.xcPortalUrl != null ? portal.xcPortalUrl : portal.m3uUrl;
            JSONArray streams = new JSONArray(Utils.getText(new URL(base, "player_api.php?"
                    + credentials(username, password) + "&action=get_live_streams").toString()));
            // Only the first live stream is tried. An empty list throws here and the result is
            // false.
            int id = streams.getJSONObject(0).getInt("stream_id");
            HttpURLConnection connection = Utils.open(new URL(base, "live/" + username + "/" + password + "/" + id + ".ts").toString());
            connection.setRequestMethod(portal.requestMethod);
            // The stream must answer 200, match the expected content type when one is configured,
            // and report a positive length when the length check is enabled.
            boolean accessible = connection.getResponseCode() == HttpURLConnection.HTTP_OK
                    && (portal.validContentType == null || portal.validContentType.equals(connection.getContentType()))
                    && (!portal.validContentLenghtCheck || connection.getContentLength() > 0);
            // On failure accessStreamId keeps its -1 default.
            if (accessible) portal.accessStreamId = id;
            return accessible;
        } catch (Exception e) {
            return false;
        }
    }

    static {
        pro.classes2Init0(4);
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing task; getAllPortals
     * creates them.
     */
    public class BxPortalDataObj {
        public String accountType;
        public URL xcPortalUrl;
        public URL m3uUrl;
        public URL m3uEpgUrl;
        public String requestMethod;
        public String validContentType;
        public boolean validContentLenghtCheck;
        public int accessStreamId;

        public BxPortalDataObj() {
            this.accountType = null;
            this.validContentType = null;
            this.xcPortalUrl = null;
            this.m3uUrl = null;
            this.m3uEpgUrl = null;
            this.requestMethod = null;
            this.accessStreamId = -1;
        }
    }

}
