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

/**
 * Acts only when the field holds exactly four characters. Any other length is ignored, so the
 * check runs as the fourth digit arrives.
 */
public final class PinTextWatcher implements TextWatcher {
    public final LockScreen screen;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        LockScreen screen2 = screen;
        String string = screen2.pinInput.getText().toString();
        if (string.length() == 4) {
            // If no MPIN is stored, or it is empty, this is first use. The four characters are
            // saved as the MPIN and the lock counts as passed.
            if (screen2.prefs.getString("mpin", "").equals("")) {
                LockApplication.locked = Boolean.FALSE;
                screen2.prefs.edit().putString("mpin", string).apply();
                screen2.prefs.edit().putString("is_pin_asked", "true").apply();
                Intent intent = new Intent();
                intent.putExtra("result", "lock_passed");
                screen2.setResult(Activity.RESULT_OK, intent);
            } else if (!screen2.prefs.getString("mpin", "").equals(string)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(screen2);
                View inflate = LayoutInflater.from(screen2).inflate(R.layout.msg_dialog_error, null);
                View close = inflate.findViewById(R.id.close);
                AlertDialog create = ViewHelpers.createDialog((TextView) inflate.findViewById(R.id.msg), "MPin does not match !!", builder, inflate, false);
                close.setOnClickListener(new AlertDismissListener(create, 4));
                create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                create.show();
                screen2.pinInput.setText("");
                return;
            } else if (!screen2.launchSource.equals("")) {
                LockApplication.locked = Boolean.FALSE;
                Intent intent2 = new Intent(screen2.getApplicationContext(), MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen2.startActivity(intent2);
            } else {
                LockApplication.locked = Boolean.FALSE;
                Intent intent3 = new Intent();
                intent3.putExtra("result", "lock_passed");
                screen2.setResult(Activity.RESULT_OK, intent3);
            }
            // Every path except the mismatch closes the lock screen.
            screen2.finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public PinTextWatcher(LockScreen activity) {
        this.screen = activity;
    }
}
