package com.evtaza;

import app.loader.pro;

import android.view.animation.Animation;

/**
 * Listener for the message animation on BxLoginActivity; when it ends the text settles to its size.
 */
class ShowMessageAnimationListener implements Animation.AnimationListener {
    final BxLoginActivity activity;

    static {
        // Runs once, when the class loads, before any animation callback can use this class.
        pro.classesInit0(6);
    }
    ShowMessageAnimationListener(BxLoginActivity bxLoginActivity) {
        // Holds a strong reference to the activity for as long as the listener is alive.
        this.activity = bxLoginActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The text is scaled from 1.1 back to 1, so it ends at normal size.
        activity.scaleView(activity.messageText, 1.1f, 1f);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
