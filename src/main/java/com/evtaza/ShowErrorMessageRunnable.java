package com.evtaza;

import app.loader.pro;

import android.view.View;

/**
 * Runnable that carries one message string for later use on the activity.
 */
class ShowErrorMessageRunnable implements Runnable {
    final BxLoginActivity activity;
    final String message;

    static {
        pro.classesInit0(5);
    }
    ShowErrorMessageRunnable(BxLoginActivity bxLoginActivity, String message) {
        this.activity = bxLoginActivity;
        // The string is stored as given and may be null.
        this.message = message;
    }

    @Override
    public void run() {
        activity.messageText.setText(message);
        // Uses the error entry of MESSAGE_COLORS, so that table must have an index
        // MESSAGE_TYPE_ERROR.
        activity.messageContainer.setBackgroundColor(BxLoginActivity.MESSAGE_COLORS[BxLoginActivity.MESSAGE_TYPE_ERROR]);
        activity.messageContainer.setVisibility(View.VISIBLE);
        // Unlike the success message, an error also calls toggleInputFields(true).
        activity.toggleInputFields(true);
    }
}
