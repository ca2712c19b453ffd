/*
 * Starts the app. It shows the splash layout, opens the shared preferences file and sends one
 * Volley request to the settings endpoint. What happens next is left to SplashResultListener and
 * SplashResponseHandler, which both receive this activity.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import app.ui.AppConfig;
import app.ui.SplashRequest;
import app.ui.SplashResponseHandler;
import app.ui.SplashResultListener;

/**
 * The launcher: fetches the settings, stores them and hands on to the login or the lock screen.
 */
public class splash extends AppCompatActivity {
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The preferences are opened before the request is sent, so this field is already set when
        // a callback reads it.
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        Volley.newRequestQueue(this).add(new SplashRequest(this, AppConfig.baseUrl + "settings",
                new SplashResultListener(this), new SplashResponseHandler(this)));
    }
}
