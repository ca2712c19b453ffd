/*
 * Handles the MPIN actions on the LockScreenReset screen, chosen by the type set at construction.
 * Type 0 opens the passbook screen and finishes the lock screen. Any other type changes the MPIN:
 * the current and new PIN fields must both hold exactly four characters, and the current one must
 * equal the stored "mpin" preference. When it does, the new PIN is saved and a success dialog is
 * shown; when it does not, an error dialog is shown instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.passbook;

public final class MpinClickListener implements View.OnClickListener {
    public final int type;
    public final LockScreenReset activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                String currentPin = this.activity.currentPinInput.getText().toString();
                // If either field is not exactly four characters long, nothing happens: no dialog
                // appears, nothing is stored, and the inputs are left as typed.
                if (currentPin.length() == 4 && this.activity.newPinInput.getText().toString().length() == 4) {
                    if (this.activity.preferences.getString("mpin", "").equals(currentPin)) {
                        LockApplication.locked = false;
                        // The new PIN and the is_pin_asked flag are written by two separate
                        // apply() calls, each committing its own edit in the background.
                        this.activity.preferences.edit().putString("mpin", this.activity.newPinInput.getText().toString()).apply();
                        this.activity.preferences.edit().putString("is_pin_asked", "true").apply();

                        // Both fields are emptied only after the new PIN text has been read and
                        // stored.
                        this.activity.newPinInput.setText("");
                        this.activity.currentPinInput.setText("");
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_success, null);
                        TextView closeView = (TextView) dialogView.findViewById(R.id.close);
                        // sets the message, attaches the view and builds a non-cancelable dialog
                        AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog((TextView) dialogView.findViewById(R.id.msg),
                                "MPIN Updated successfully", builder, dialogView, false);
                        // The success dialog is closed by a DialogDismissListener with type 2,
                        // while the error path below uses AlertDismissListener.
                        closeView.setOnClickListener(new DialogDismissListener(dialog, 2));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_error, null);
                    TextView closeView = (TextView) dialogView.findViewById(R.id.close);
                    AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog((TextView) dialogView.findViewById(R.id.msg),
                            "Wrong pin entered", builder, dialogView, false);
                    closeView.setOnClickListener(new AlertDismissListener(dialog, 5));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // After a mismatch only the current PIN field is cleared, so the new PIN the
                    // user typed stays in place for the next try.
                    this.activity.currentPinInput.setText("");
                }
                return;
            }
            case 0: {
                Context context = this.activity.getApplicationContext();
                this.activity.startActivity(new Intent(context, passbook.class));
                this.activity.finish();
            }
        }
    }

    public MpinClickListener(LockScreenReset activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
