/*
 * Shows the stored name, email and mobile from the "cuevasoft" preferences, with the mobile in a
 * plain TextView. saveProfile refuses a blank name and otherwise queues a request to "profile".
 * changePassword refuses an empty or mismatched password and otherwise queues a request to
 * "change_password". Each request shows its own progress dialog and uses listeners that hold this
 * activity. The lock screen's result goes to AppCallbacks, and onResultOk fills the fields again
 * from storage.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.function.Function;

import app.ui.AppCallbacks;
import app.ui.AppConfig;
import app.ui.BetConfirmListener;
import app.ui.PasswordUpdateListener;
import app.ui.PasswordUpdateErrorListener;
import app.ui.ProfileUpdateErrorListener;
import app.ui.ProfileUpdateRequest;
import app.ui.PasswordUpdateRequest;
import app.ui.ProfileResponseListener;
import app.ui.ProgressDialogHelper;

/**
 * The user's profile: name and email can be updated, and the password changed.
 */
public class profile extends LockedScreen {
    public SharedPreferences preferences;
    public EditText nameInput;
    public EditText emailInput;
    public TextView mobileView;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public ProgressDialogHelper progressDialog;
    /**
     * The result is handed to AppCallbacks built with 0 and this activity.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppCallbacks(0, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        // The preferences must be fetched before showProfile runs, because showProfile reads from
        // them.
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        mobileView = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.confirm_password);
        findViewById(R.id.save).setOnClickListener(v -> saveProfile());
        findViewById(R.id.change_password).setOnClickListener(v -> changePassword());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        showProfile();
    }

    // Fills the fields from the stored profile.
    public void showProfile() {
        // A missing key shows as an empty field.
        nameInput.setText(preferences.getString("name", ""));
        emailInput.setText(preferences.getString("email", ""));
        mobileView.setText(preferences.getString("mobile", ""));
    }

    // Back from the lock screen with the lock passed.
    public void onResultOk() {
        // This overwrites any edits that were not saved with the stored values.
        showProfile();
    }

    public void saveProfile() {
        // The name is trimmed, so "   " counts as empty.
        if (nameInput.getText().toString().trim().isEmpty()) {
            nameInput.setError("Enter name");
            return;
        }
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new ProfileUpdateRequest(this, AppConfig.baseUrl + "profile",
                new ProfileResponseListener(this), new ProfileUpdateErrorListener(this)));
    }

    public void changePassword() {
        // The password is not trimmed, so only a truly empty field is refused.
        if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setError("Enter new password");
        } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            confirmPasswordInput.setError("Passwords do not match");
        } else {
            progressDialog = new ProgressDialogHelper(this);
            progressDialog.showProgress();
            // The request gets this activity, not the typed texts.
            Volley.newRequestQueue(this).add(new PasswordUpdateRequest(this, AppConfig.baseUrl + "change_password",
                    new PasswordUpdateListener(this), new PasswordUpdateErrorListener(this)));
        }
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Gives LockedScreen a factory that builds the dialog's click listener, here
        // BetConfirmListener with 17.
        return d -> new BetConfirmListener(this, 17, d);
    }
}
