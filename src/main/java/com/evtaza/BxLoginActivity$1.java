package com.evtaza;

import app.loader.pro;

/**
 * Runnable bound to one activity instance, used for deferred work on that screen.
 */
class BxLoginActivity$1 implements Runnable {

    final BxLoginActivity this$0;

    static {
        // Each nested class passes a different value to the loader.
        pro.classesInit0(4);
    }

    BxLoginActivity$1(BxLoginActivity bxLoginActivity) {
        this.this$0 = bxLoginActivity;
    }

    @Override
    public native void run();


}
