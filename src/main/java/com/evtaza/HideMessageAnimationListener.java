/*
 * Ends the banner fade-out that HideMessageRunnable starts: when the animation finishes, the login
 * screen's message container is set to GONE, so it stops taking layout space. The start and repeat
 * callbacks do nothing, and loading the class runs the native loader first.
 */
package com.evtaza;

import app.loader.pro;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that HideMessageRunnable sets; it reaches the activity only through that runnable.
 */
class HideMessageAnimationListener implements Animation.AnimationListener {

    final HideMessageRunnable hideMessageRunnable;

    static {
        pro.classes3Init0(0);
    }

    HideMessageAnimationListener(HideMessageRunnable hideMessageRunnable) {

        this.hideMessageRunnable = hideMessageRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        hideMessageRunnable.activity.messageContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
