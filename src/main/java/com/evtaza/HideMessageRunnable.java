package com.evtaza;

import app.loader.pro;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Runnable bound to one activity instance, used for deferred work on that screen.
 */
class HideMessageRunnable implements Runnable {

    final BxLoginActivity activity;

    static {
        // Each of the login screen's helper classes passes a different value to the loader.
        pro.classesInit0(4);
    }

    HideMessageRunnable(BxLoginActivity bxLoginActivity) {
        this.activity = bxLoginActivity;
    }

    @Override
    public void run() {
        // Fades from fully opaque to fully transparent over 300 ms; the listener then removes the
        // container from layout.
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new HideMessageAnimationListener(this));
        activity.messageContainer.startAnimation(animation);
    }


}
