package com.galdano.vupro.parent.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Shows the subscription state and what to do about it; continue or cancel. */
public class DescriptionDlgFragment extends DialogFragment {
    public interface ButtonClickListener {
        void onContinueClick();

        void onCancelClick();
    }

    private String subscription, description;
    private ButtonClickListener buttonClickListener;

    /**
     * Only subscription and description are kept.
     */
    public static DescriptionDlgFragment newInstance(Context context, String subscription, String description, int playlist_size) {
        DescriptionDlgFragment fragment = new DescriptionDlgFragment();
        fragment.subscription = subscription;
        fragment.description = description;
        return fragment;
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A listener must be set before a button is clicked; the click handlers call it without a
        // null check.
        return new AlertDialog.Builder(requireActivity()).setTitle(subscription).setMessage(description)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> buttonClickListener.onContinueClick())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> buttonClickListener.onCancelClick())
                .create();
    }
}
