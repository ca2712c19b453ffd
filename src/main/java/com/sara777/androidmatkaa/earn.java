package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.listeners.EarnErrorListener;
import app.listeners.MultiListener;
import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.EarnRequest;
import app.ui.ProgressDialogHelper;

/**
 * Refer and earn: the user's referral code to share, the friends joined and the earnings, and a
 * field to apply a friend's code.
 */
public class earn extends LockedScreen {
    public static int count;
    public TextView codeText;
    public TextView contentText;
    public EditText referralInput;
    public ProgressDialogHelper progressDialog;
    // The referral endpoint; the entered code is applied there.
    public String url = AppConfig.baseUrl + "earn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earn);
        codeText = findViewById(R.id.code);
        contentText = findViewById(R.id.content);
        referralInput = findViewById(R.id.referral);
        // The stored code is shown at once, before the reload answers.
        codeText.setText(getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("code", ""));
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 19));
        findViewById(R.id.share).setOnClickListener(new DispatchClickListener(14, this));
        findViewById(R.id.submit).setOnClickListener(new ClickHandler(16, this));
        reload();
    }

    // Loads the referral code, friends joined and earnings.
    public void reload() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        // The same endpoint the entered code is applied to.
        Volley.newRequestQueue(this).add(new EarnRequest(this, url, new MultiListener(0, this), new EarnErrorListener(this)));
    }
}
