/*
 * Shows the skin chooser as an AlertDialog with a title and a single OK button.
 */
package com.yb.ballworld.user.ui.account.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.yb.ballworld.user.R;

/**
 * The skin chooser of the "Me" tab (plain form): its title.
 */
public class ChangeSkinDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The OK button has a null listener, so a tap on it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.account_change_skin)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
