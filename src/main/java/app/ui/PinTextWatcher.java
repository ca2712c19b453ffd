/*
 * Watches the PIN field on LockScreen and acts once the text is exactly four characters long. With
 * no stored "mpin", the entry becomes the new PIN. A stored PIN that differs shows an error dialog
 * and clears the field. A match either starts MainActivity, when launchSource is non-empty, or
 * returns a "lock_passed" result to the caller. Every accepting path sets LockApplication.locked
 * to false and finishes the screen.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.ViewHelpers;

import com.lion47.R;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;

public final class PinTextWatcher implements TextWatcher {
    public final LockScreen screen;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LockScreen lockScreen = screen;
        String pin = lockScreen.pinInput.getText().toString();
        // Any other length does nothing, so the check runs once per full four-character entry.
        if (pin.length() == 4) {
            // An empty stored value means no PIN is set yet: the entry is saved as the PIN, and
            // "is_pin_asked" is set to "true".
            if (lockScreen.prefs.getString("mpin", "").equals("")) {
                LockApplication.locked = Boolean.FALSE;
                lockScreen.prefs.edit().putString("mpin", pin).apply();
                lockScreen.prefs.edit().putString("is_pin_asked", "true").apply();
                Intent intent = new Intent();
                intent.putExtra("result", "lock_passed");
                lockScreen.setResult(Activity.RESULT_OK, intent);
            } else if (!lockScreen.prefs.getString("mpin", "").equals(pin)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(lockScreen);
                View dialogView = LayoutInflater.from(lockScreen).inflate(R.layout.msg_dialog_error, null);
                View close = dialogView.findViewById(R.id.close);
                AlertDialog dialog = ViewHelpers.createDialog((TextView) dialogView.findViewById(R.id.msg), "MPin does not match !!", builder, dialogView, false);
                close.setOnClickListener(new AlertDismissListener(dialog, 4));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // Clearing the field fires this watcher again at length 0, which is ignored, and
                // the return keeps the screen open for another try.
                lockScreen.pinInput.setText("");
                return;
            } else if (!lockScreen.launchSource.equals("")) {
                LockApplication.locked = Boolean.FALSE;
                Intent intent = new Intent(lockScreen.getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // setFlags replaces the flags added on the line above, so only
                // FLAG_ACTIVITY_NEW_TASK stays set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreen.startActivity(intent);
            } else {
                LockApplication.locked = Boolean.FALSE;
                Intent intent = new Intent();
                intent.putExtra("result", "lock_passed");
                lockScreen.setResult(Activity.RESULT_OK, intent);
            }
            // Reached by all three accepting branches; only the mismatch branch returns before
            // this.
            lockScreen.finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public PinTextWatcher(LockScreen activity) {
        this.screen = activity;
    }
}
