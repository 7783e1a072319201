package com.evtaza;

import app.loader.pro;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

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
    public void run() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new BxLoginActivity$1$1(this));
        this$0.messageContainer.startAnimation(animation);
    }


}
