package com.galdano.vupro.xc.activities;

import com.galdano.vupro.parent.dialogfragment.ExitDlgFragment;

class ExitClickListener implements ExitDlgFragment.OkButtonClickListener {
    XCHomeActivity homeActivity;
    ExitClickListener(XCHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
    @Override
    public void onOkClick() {
        // Finishes every activity in the task, then ends the process so nothing stays running.
        homeActivity.finishAffinity();
        System.exit(0);
    }
    @Override
    public void onCancelClick() {

    }
}
