package com.evtaza;

import app.loader.pro;

import com.evtaza.model.UserAccountModel;
import com.evtaza.task.BxCheckUserTask;

import java.util.ArrayList;

/**
 * Runnable that holds the account list passed in.
 */
class CheckUserRunnable implements Runnable {
    final BxLoginActivity activity;
    final ArrayList<UserAccountModel> validUsers;

    static {
        // Runs once, when the class loads, before run() can be called.
        pro.classesInit0(7);
    }
    CheckUserRunnable(BxLoginActivity bxLoginActivity, ArrayList<UserAccountModel> validUsers) {
        this.activity = bxLoginActivity;
        // Stores the same list object, so later changes the caller makes to it are visible here.
        this.validUsers = validUsers;
    }

    @Override
    public void run() {
        // Only the first account is checked, so the list must not be empty when this runs.
        UserAccountModel account = validUsers.get(0);
        new BxCheckUserTask(activity, activity, account.getUsername(), account.getPassword(), account.getUrl()).execute();
    }
}
