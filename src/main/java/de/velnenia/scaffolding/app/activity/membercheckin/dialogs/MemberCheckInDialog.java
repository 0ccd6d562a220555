/*
 * Asks for the user's password before the scanned members are checked in for the chosen project.
 * show builds the dialog, writes the member count into its text, and keeps the confirm button
 * disabled while the password field is empty. On confirm, VerifyPasswordRunnable checks the
 * password against the stored number on a new thread. A failure puts the message on the field
 * through the UI thread, and a success calls control.verifiedPassword.
 */
package de.velnenia.scaffolding.app.activity.membercheckin.dialogs;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.membercheckin.interfaces.Control;
import de.velnenia.scaffolding.app.network.LoginKt;
import de.velnenia.scaffolding.app.network.LoginResult;
import de.velnenia.scaffolding.app.prefs.Prefs;

public class MemberCheckInDialog {

    private final Control control;
    private final String name;
    private final int size;
    private final Activity activity;

    public MemberCheckInDialog(Control control, String name, int size) {
        this.control = control;
        this.name = name;
        this.size = size;
        // The Control passed in must also be an Activity; it is used for string lookup, the dialog
        // context and posting to the UI thread.
        activity = (Activity) control;
    }

    private static void bindPasswordWatcher(View view, View positiveButton) {
        var editText = (EditText) view.findViewById(R.id.editText_password);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Re-checked on every change, so clearing the field disables confirming again.
                positiveButton.setEnabled(sequence.length() > 0);
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }

    private void showCheckInInfo(View view) {
        var textView = (TextView) view.findViewById(R.id.textView);
        String text;
        // One member uses the singular string with a fixed 1; any other count, such as 0 or 4,
        // uses the plural string with size.
        if (size == 1) {
            text = activity.getString(R.string.checkInfoSingular, 1);
        }
        else {
            text = activity.getString(R.string.checkInfoPlural, size);
        }
        textView.setText(text);
    }

    public void show() {
        // autoDismiss(false) keeps the dialog open after confirming, so a failed check can still
        // show its error on the field.
        var materialDialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_check_in_members, true)
                .title(name)
                .autoDismiss(false)
                .positiveText(R.string.registerMembers)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        var view = dialog.getCustomView();
                        if (view == null) {
                            throw new RuntimeException("Custom MaterialDialog layout can not be null!");
                        }
                        var editText = (EditText) view.findViewById(R.id.editText_password);
                        var runnable = new VerifyPasswordRunnable(editText);
                        // The verification call runs on a new thread to keep the UI thread free;
                        // each press of confirm starts another one.
                        new Thread(runnable).start();
                    }
                })
                .build();

        var view = materialDialog.getCustomView();
        var positiveButton = materialDialog.getActionButton(DialogAction.POSITIVE);
        // The button starts disabled because the field starts empty; bindPasswordWatcher enables
        // it once text is typed.
        positiveButton.setEnabled(false);

        if (view == null) {
            throw new RuntimeException("Custom MaterialDialog layout can not be null!");
        }

        showCheckInInfo(view);
        bindPasswordWatcher(view, positiveButton);

        var window = materialDialog.getWindow();
        // Asks for the soft keyboard to be shown when the dialog opens, so the password can be
        // typed at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        materialDialog.show();
    }

    private final class PasswordErrorRunnable implements Runnable {

        private final EditText editText;
        private final String message;

        private PasswordErrorRunnable(EditText editText, String message) {
            this.editText = editText;
            this.message = message;
        }

        @Override
        public void run() {
            // Runs on the UI thread, where the worker thread posts it.
            editText.setError(message);
        }
    }

    private final class VerifyPasswordRunnable implements Runnable {

        private final EditText editText;

        private VerifyPasswordRunnable(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void run() {
            // Reads the field from the worker thread when it starts, so it uses whatever text is
            // there at that moment.
            var password = editText.getText().toString();
            var pnr = Prefs.Companion.getPnr();
            var loginResult = LoginKt.postUserVerify(pnr, password);
            if (loginResult instanceof LoginResult.Failure) {
                var failureResult = (LoginResult.Failure) loginResult;
                var failureMessage = failureResult.getMessage();
                var passwordErrorRunnable = new PasswordErrorRunnable(editText, failureMessage);
                activity.runOnUiThread(passwordErrorRunnable);
            } else {
                // Called on the worker thread, not the UI thread, and the dialog is not dismissed
                // here.
                control.verifiedPassword();
            }
        }
    }
}
