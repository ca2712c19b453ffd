/*
 * Sets up the full sangam bet screen through SangamScreen's shared setUp and wires its buttons.
 * The add button goes to a ClickDispatcher. The submit button goes to SubmitListener, whose
 * placeBets supplies the listener for the confirmation dialog's own submit. The pending bets are
 * shown once, at the end of onCreate.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.dispatch.DispatchListener;
import app.ui.DialogActionListener2;
import app.ui.DialogConfirmListener;

/**
 * Full sangam: an open panna and a close panna of the passed list, played as "open - close".
 */
public class fullsangam extends SangamScreen {
    public static int code;
    public EditText amountInput;
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts; the
     * LockScreen result is handed to DispatchListener with code 16.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(16, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp gets the layout and the game name "fullsangam"; it must run before amountInput is
        // looked up so the layout is in place for findViewById.
        setUp(R.layout.fullsangam, "fullsangam");
        amountInput = findViewById(R.id.amount);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(13, this));
        findViewById(R.id.submit).setOnClickListener(new SubmitListener(this));
        // Called last, after every view and listener is in place.
        showBets();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each lock notice dialog gets its own DialogConfirmListener, code 7, bound to that dialog
        // d.
        return d -> new DialogConfirmListener(this, 7, d);
    }

    /**
     * The submit button: the confirmation of the pending bets, whose submit places them.
     */
    public static class SubmitListener extends SubmitButton<fullsangam> {
        public SubmitListener(fullsangam outer) {
            super(outer);
        }

        @Override
        protected View.OnClickListener placeBets(AlertDialog confirmation) {
            // A new listener is built for each confirmation dialog, so it holds the dialog it
            // belongs to.
            return new DialogActionListener2(this, 7, confirmation);
        }
    }
}
