/*
 * Builds the app's custom modal dialogs. Every show method gets a title-less, non-cancellable
 * Dialog with a transparent window from createDialog, fills its layout's text views, wires the
 * buttons and shows it at once. Results reach the caller only through the DialogCallBack or
 * OkCallback passed in, called from a button click on the main thread. Because back presses and
 * outside taps are ignored, a button is the only way to close a dialog, and the update dialog has
 * no button that closes it.
 */
package com.pelsatix.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsatix.R;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.interfaces.OkCallback;

/**
 * The app's custom dialogs. Each one is built on a title-less Dialog from its own layout.
 */
public class DialogueUtils {

    /**
     * Message and title with two buttons; only the yes button calls okPressed(), both close the
     * dialog.
     */
    public static void showDialogWithYesNoBtn(Context context, String message, String title,
                                              String yesText, String noText, final DialogCallBack callBack) {
        // createDialog has already called setContentView, so the findViewById calls below find
        // this layout's views; before that they would return null and the casts would fail on
        // setText.
        final Dialog dialog = createDialog(context, R.layout.dialog_yes_no);
        ((TextView) dialog.findViewById(R.id.header_message)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtmsg)).setText(message);
        TextView yesButton = dialog.findViewById(R.id.ok_btn);
        TextView noButton = dialog.findViewById(R.id.cancel_button);
        yesButton.setText(yesText);
        noButton.setText(noText);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the dialog is already gone if okPressed()
                // opens another dialog, finishes the activity or throws.
                dialog.dismiss();
                callBack.okPressed();
            }
        });
        // The no button only dismisses; the caller gets no callback, so declining looks the same
        // to it as never answering.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A message with a single button that closes the dialog and calls okPressed().
     */
    public static void showDialogueWithOneButton(Context context, String message, String buttonText,
                                                 final DialogCallBack callBack) {
        // Same pattern as the yes/no dialog but with one view for the message and no title view.
        final Dialog dialog = createDialog(context, R.layout.custom_dialogue_one_button);
        ((TextView) dialog.findViewById(R.id.custom_dialogue_text1)).setText(message);
        TextView okButton = dialog.findViewById(R.id.ok_button);
        okButton.setText(buttonText);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.okPressed();
            }
        });
        dialog.show();
    }

    /**
     * The forced-update prompt: it cannot be cancelled and stays open; its button calls
     * okPressed() (the caller opens the store page).
     */
    public static void showDialogWithUpdatedVersion(Context context, final DialogCallBack callBack) {
        final Dialog dialog = createDialog(context, R.layout.dialog_update);
        ((TextView) dialog.findViewById(R.id.header_message_update)).setText(R.string.update_header_txt);
        TextView updateButton = dialog.findViewById(R.id.update_button);
        updateButton.setText(R.string.update);
        // There is no dismiss here, and the dialog cannot be cancelled, so each tap just calls
        // okPressed() again while the prompt stays on screen.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.okPressed();
            }
        });
        dialog.show();
    }

    /**
     * Tells the user the OTP was verified; its button closes the dialog and calls okPressed().
     */
    public static void showOtpVerifiedSuccessfullyDialogue(Context context, final OkCallback callback) {
        // The title and button text come from string resources, so the caller passes only the
        // callback.
        final Dialog dialog = createDialog(context, R.layout.dialog_otp_verified);
        ((TextView) dialog.findViewById(R.id.header_message)).setText(R.string.congrats_otp_verified);
        TextView okButton = dialog.findViewById(R.id.ok_btn);
        okButton.setText(R.string.okay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.okPressed();
            }
        });
        dialog.show();
    }

    /**
     * Asks for the transaction PIN. The transfer button closes the dialog and hands the typed PIN
     * to okPressed(String); cancel only closes it.
     */
    public static void showDialogWithTransactionPwd(Context context, final DialogCallBack callBack) {
        final Dialog dialog = createDialog(context, R.layout.dialog_transfer);
        ((TextView) dialog.findViewById(R.id.header_message_transfer)).setText(R.string.transfer_dialog_header_txt);
        // Final so the click listener below can read the field; the text is read when transfer is
        // tapped, not when the dialog is built.
        final EditText pinEditText = dialog.findViewById(R.id.edt_transaction_password);
        pinEditText.setHint(R.string.transaction_password);
        TextView transferButton = dialog.findViewById(R.id.transfer_button);
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        transferButton.setText(R.string.transfer_button);
        cancelButton.setText(R.string.cancel);
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before handing over, so input of only spaces reaches okPressed(String)
                // as an empty string.
                String pin = pinEditText.getText().toString().trim();
                dialog.dismiss();
                callBack.okPressed(pin);
            }
        });
        // Cancel gives the caller no callback, so the PIN is never passed on unless transfer is
        // tapped.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Gives the dialog's window a transparent background, so only the layout's own shape shows.
     */
    public static void styleDialog(Dialog dialog) {
        // getWindow() can return null for a dialog with no window, so the background is changed
        // only when one exists.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Single source of every dialog in this class: no title bar, setCancelable(false) so back and
     * outside taps do nothing, then the layout and the transparent background.
     * requestWindowFeature must run before setContentView, or the platform throws.
     */
    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(layoutId);
        styleDialog(dialog);
        return dialog;
    }
}
