package com.evtaza.model;

import java.util.ArrayList;

/** What the login tasks report back to the login screen. */
public interface LoginTaskResponse {
    /**
     * One overload reports a single account's credentials, the other a whole account list.
     */
    void onLoginSuccess(String userlogin, String passwordlogin, String url);

    void onLoginSuccess(ArrayList<UserAccountModel> list);

    void onLoginFailed(String response);
}
