package com.evtaza;

import app.loader.pro;

/**
 * Runnable that carries one message string for later use on the activity.
 */
class BxLoginActivity$2 implements Runnable {
    final BxLoginActivity this$0;
    final String val$message;

    static {
        pro.classesInit0(5);
    }
    BxLoginActivity$2(BxLoginActivity bxLoginActivity, String str) {
        this.this$0 = bxLoginActivity;
        // The string is stored as given and may be null.
        this.val$message =str;
    }

    @Override
    public native void run();
}
