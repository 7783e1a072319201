package com.evtaza;

import app.loader.pro;

import android.view.View;

/**
 * Same shape as BxLoginActivity$2 but with a different loader argument.
 */
class BxLoginActivity$5 implements Runnable {
    final BxLoginActivity this$0;
    final String val$message;

    static {
        pro.classesInit0(1);
    }
    BxLoginActivity$5(BxLoginActivity bxLoginActivity, String str) {
        this.this$0 = bxLoginActivity;
        // Final field, so the message cannot change after construction.
        this.val$message = str;
    }

    @Override
    public void run() {
        this$0.messageText.setText(val$message);
        this$0.messageContainer.setBackgroundColor(BxLoginActivity.MESSAGE_COLORS[2]);
        this$0.messageContainer.setVisibility(View.VISIBLE);
    }
}
