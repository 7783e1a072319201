package com.evtaza;

import app.loader.pro;

import java.util.ArrayList;

/**
 * Runnable that holds the account list passed in.
 */
class BxLoginActivity$4 implements Runnable {
    final BxLoginActivity this$0;
    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    final ArrayList val$validUsers;

    static {
        pro.classesInit0(7);
    }
    BxLoginActivity$4(BxLoginActivity bxLoginActivity, ArrayList arrayList) {
        this.this$0 = bxLoginActivity;
        // Stores the same list object, so later changes the caller makes to it are visible here.
        this.val$validUsers = arrayList;
    }

    @Override
    public native void run();
}
