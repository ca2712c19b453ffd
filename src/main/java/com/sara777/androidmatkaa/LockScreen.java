package com.sara777.androidmatkaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.lion47.R;

import app.click.ClickHandler;
import app.ui.DialogActionListener2;
import app.ui.LockApplication;
import app.ui.PinTextWatcher;
import app.ui.RecoverAccountClickListener;

/**
 * Asks for the MPIN. Opened from splash (starting="1") it goes on to MainActivity; opened by a
 * screen's lock popup it returns "lock_passed" to that screen.
 */
public class LockScreen extends AppCompatActivity {
    public static int flag;
    public SharedPreferences prefs;
    public EditText pinInput;
    // Non-empty when splash opened this screen.
    public String launchSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen);
        // This is the preferences file the other screens use. The stored "mobile" and "mpin" are
        // read from it.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        if (getIntent().hasExtra("starting")) {
            launchSource = getIntent().getStringExtra("starting");
        }
        pinInput = findViewById(R.id.pin);
        pinInput.addTextChangedListener(new PinTextWatcher(this));
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(7, this));
        findViewById(R.id.recover).setOnClickListener(new RecoverAccountClickListener(this));
        // A forgotten MPIN is reset through an OTP to the stored mobile number.
        findViewById(R.id.forgot_mpin).setOnClickListener(v -> startActivity(new Intent(this, ReoverAccount.class)
                .putExtra("mobile", prefs.getString("mobile", ""))));
        // Where the device can check a fingerprint or face, that stands in for a stored MPIN.
        if (!prefs.getString("mpin", "").equals("") && BiometricManager.from(this)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            // The fingerprint button is offered only when an MPIN is stored and the device reports
            // BIOMETRIC_SUCCESS for weak biometrics. Otherwise it keeps the visibility set in the
            // layout.
            BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                            unlock();
                        }
                    });
            // The prompt needs negative button text when device credentials are not allowed. "Use
            // MPIN" just closes the prompt.
            BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder().setTitle("Unlock")
                    .setSubtitle("Confirm it is you").setNegativeButtonText("Use MPIN").build();
            View fingerprint = findViewById(R.id.fingerprint);
            fingerprint.setVisibility(View.VISIBLE);
            fingerprint.setOnClickListener(new DialogActionListener2(prompt, 1, info));
        }
    }

    // A passed biometric check unlocks as the right MPIN does.
    public void unlock() {
        // The lock is cleared before either path, so the next screen's resume finds the app
        // unlocked.
        LockApplication.locked = false;
        if (!launchSource.equals("")) {
            // The start goes through the application context, which needs FLAG_ACTIVITY_NEW_TASK.
            startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", "lock_passed"));
        }
        // Both paths finish, so the lock screen does not stay on the back stack.
        finish();
    }
}
