/*
 * Shows the idea form: the text goes into ideaInput, submit is handled by ClickDispatcher2 with
 * code 10 and back by ClickHandler with code 12, while progressHelper is not set here.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import com.lion47.R;

import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.ui.ProgressDialogHelper;

/**
 * Sends the user's idea for the app to the team.
 */
public class SubmitIdea extends LockedScreen {
    public static int count;
    public EditText ideaInput;
    public ProgressDialogHelper progressHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_idea);
        ideaInput = findViewById(R.id.idea);
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(10, this));
        findViewById(R.id.back).setOnClickListener(new ClickHandler(12, this));
    }
}
