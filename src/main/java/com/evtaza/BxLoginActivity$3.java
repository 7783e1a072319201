package com.evtaza;

import app.loader.pro;

import android.view.animation.Animation;

/**
 * Listener for the message animation on BxLoginActivity; when it ends the text settles to its size.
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
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this$0.scaleView(this$0.messageText, 1.1f, 1f);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
