package com.evtaza;

import app.loader.pro;

import android.view.View;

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
    public void run() {
        this$0.messageText.setText(val$message);
        this$0.messageContainer.setBackgroundColor(BxLoginActivity.MESSAGE_COLORS[1]);
        this$0.messageContainer.setVisibility(View.VISIBLE);
        this$0.toggleInputFields(true);
    }
}
