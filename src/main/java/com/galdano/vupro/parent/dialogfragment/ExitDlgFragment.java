package com.galdano.vupro.parent.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Asks whether to leave the app. */
public class ExitDlgFragment extends DialogFragment {
    public interface OkButtonClickListener {
        void onOkClick();

        void onCancelClick();
    }

    private String title, description, yes, no;
    private OkButtonClickListener okButtonClickListener;

    public static ExitDlgFragment newInstance(String title, String description, String yes, String no) {
        ExitDlgFragment fragment = new ExitDlgFragment();
        fragment.title = title;
        fragment.description = description;
        fragment.yes = yes;
        fragment.no = no;
        return fragment;
    }

    public void setOkButtonClickListener(OkButtonClickListener okButtonClickListener) {
        this.okButtonClickListener = okButtonClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button labels come from newInstance, and setOkButtonClickListener must have been
        // called before either is clicked.
        return new AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(description)
                .setPositiveButton(yes, (dialog, which) -> okButtonClickListener.onOkClick())
                .setNegativeButton(no, (dialog, which) -> okButtonClickListener.onCancelClick())
                .create();
    }
}
