package com.evtaza;

import app.loader.pro;

import android.view.View;

/**
 * Same shape as ShowErrorMessageRunnable but with a different loader argument.
 */
class ShowSuccessMessageRunnable implements Runnable {
    final BxLoginActivity activity;
    final String message;

    static {
        pro.classesInit0(1);
    }
    ShowSuccessMessageRunnable(BxLoginActivity bxLoginActivity, String message) {
        this.activity = bxLoginActivity;
        // Final field, so the message cannot change after construction.
        this.message = message;
    }

    @Override
    public void run() {
        activity.messageText.setText(message);
        // Uses the success entry of MESSAGE_COLORS; input fields are left as they are.
        activity.messageContainer.setBackgroundColor(BxLoginActivity.MESSAGE_COLORS[BxLoginActivity.MESSAGE_TYPE_SUCCESS]);
        activity.messageContainer.setVisibility(View.VISIBLE);
    }
}
