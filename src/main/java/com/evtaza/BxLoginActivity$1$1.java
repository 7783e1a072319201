package com.evtaza;

import app.loader.pro;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener nested inside BxLoginActivity$1; it reaches the activity only through this$1.
 */
class BxLoginActivity$1$1 implements Animation.AnimationListener {

    final BxLoginActivity$1 this$1;

    static {
        // Runs once, when the class loads, before any callback fires.
        pro.classes3Init0(0);
    }

    BxLoginActivity$1$1(BxLoginActivity$1 this$1) {

        // Keeps the outer Runnable so the callbacks can reach the activity through it.
        this.this$1 = this$1;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this$1.this$0.messageContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
