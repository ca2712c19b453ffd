/*
 * Shows the current language, read from the default shared preferences, and lets the user switch
 * between English and Hindi. choose stores the choice through LocaleHelper, then updates the label
 * and shows a toast. The LockScreen result goes to DispatchListener code 19, and the lock notice
 * uses DialogActionListener code 9.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.dispatch.DispatchListener;
import app.ui.DialogActionListener;
import app.ui.LocaleHelper;

/**
 * Picks the app language; the choice is stored as "lang" by LocaleHelper.
 */
public class language extends LockedScreen {
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(19, this));
    public TextView selectedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);
        selectedView = findViewById(R.id.selected);
        // Reads "lang" from the default shared preferences; with no stored value it falls back to
        // "en" and shows English.
        showSelected(PreferenceManager.getDefaultSharedPreferences(this).getString("lang", "en"));
        findViewById(R.id.english).setOnClickListener(v -> choose("en"));
        findViewById(R.id.hindi).setOnClickListener(v -> choose("hi"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    public void choose(String lang) {
        // The locale is set before the label and toast, so the label shows the code just stored.
        LocaleHelper.setLocale(this, lang);
        showSelected(lang);
        Toast.makeText(this, "Language changed", Toast.LENGTH_SHORT).show();
    }

    public void showSelected(String lang) {
        // Any code other than "hi" shows English, so "en" and any unknown code look the same.
        selectedView.setText("Selected: " + (lang.equals("hi") ? "हिन्दी" : "English"));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets a DialogActionListener with code 9, bound to that dialog.
        return d -> new DialogActionListener(this, d, 9);
    }
}
