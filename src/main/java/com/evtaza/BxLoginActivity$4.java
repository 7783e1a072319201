package com.evtaza;

import app.loader.pro;

import com.evtaza.model.UserAccountModel;
import com.evtaza.task.BxCheckUserTask;

import java.util.ArrayList;

/**
 * Runnable that holds the account list passed in.
 */
class BxLoginActivity$4 implements Runnable {
    final BxLoginActivity this$0;
    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    final ArrayList val$validUsers;

    static {
        pro.classesInit0(7);
    }
    BxLoginActivity$4(BxLoginActivity bxLoginActivity, ArrayList arrayList) {
        this.this$0 = bxLoginActivity;
        // Stores the same list object, so later changes the caller makes to it are visible here.
        this.val$validUsers = arrayList;
    }

    @Override
    public void run() {
        UserAccountModel account = (UserAccountModel) val$validUsers.get(0);
        new BxCheckUserTask(this$0, this$0, account.getUsername(), account.getPassword(), account.getUrl()).execute();
    }
}
