package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

import app.ui.ClickActionListener;

/**
 * Asks a user who has none for a username and sends it with the stored mobile number.
 */
public class LoginUsername extends AppCompatActivity {
    public EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_username);
        // The field is set before the listener, so a tap always finds it.
        nameInput = findViewById(R.id.name);
        findViewById(R.id.submit).setOnClickListener(new ClickActionListener(this, 8));
    }
}
