package com.evtaza;

import app.loader.pro;

import android.view.animation.Animation;

/**
 * Listener for an animation on BxLoginActivity; all three callbacks are native.
 */
class BxLoginActivity$3 implements Animation.AnimationListener {
    final BxLoginActivity this$0;

    static {
        // Runs once, when the class loads, before any animation callback can use this class.
        pro.classesInit0(6);
    }
    BxLoginActivity$3(BxLoginActivity bxLoginActivity) {
        // Holds a strong reference to the activity for as long as the listener is alive.
        this.this$0 = bxLoginActivity;
    }

    @Override
    public native void onAnimationStart(Animation animation);

    @Override
    public native void onAnimationEnd(Animation animation);

    @Override
    public native void onAnimationRepeat(Animation animation);
}
