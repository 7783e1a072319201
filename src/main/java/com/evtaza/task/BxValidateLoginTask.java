package com.evtaza.task;

import app.loader.pro;

import android.content.Context;
import android.os.AsyncTask;

import com.evtaza.model.LoginTaskResponse;
import com.evtaza.model.UserAccountModel;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Works out which portals accept the account in userModel and returns them as BxPortalDataObj
 * entries.
 */
public class BxValidateLoginTask
extends AsyncTask<Void, Void, ArrayList<BxValidateLoginTask.BxPortalDataObj>> {
    private LoginTaskResponse responseHandler;
    private Context context;
    private String username;
    private String password;
    private String shift;
    UserAccountModel userModel;

    /**
     * init has to be called before execute, because the constructor sets none of the fields.
     */
    public native void init(Context context, LoginTaskResponse handler, UserAccountModel usermodel);

    @Override
    protected native ArrayList<BxPortalDataObj> doInBackground(Void ... strings);

    @Override
    protected native void onPostExecute(ArrayList<BxPortalDataObj> portals);

    private native URL getBaseUrl() throws Exception;

    /**
     * Applies to portals whose accountType marks an XC-style login.
     */
    private native boolean validateXcUser(BxPortalDataObj portal);

    private native boolean validateM3uPortal(BxPortalDataObj portal) throws IOException;

    private native ArrayList<BxPortalDataObj> getAllPortals(URL url) throws Exception;

    /**
     * The result is what UserAccountModel.accessStreamId and BxPortalDataObj.accessStreamId are
     * meant to record.
     */
    public native boolean checkStreamAccessiable(BxPortalDataObj portal, String username, String password);

    static {
        pro.classes2Init0(4);
    }

    /**
     * This is an inner class, not a static one, so each instance needs an enclosing
     * BxValidateLoginTask.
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
            // -1 matches UserAccountModel's default for "no stream id".
            this.accessStreamId = -1;
        }
    }

}
