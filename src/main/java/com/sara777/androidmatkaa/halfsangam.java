package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lion47.R;

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.dispatch.DispatchListener;
import app.ui.DialogActionListener2;
import app.ui.DialogConfirmListener;

/**
 * Half sangam: a digit of one session with a panna (of the passed list) of the other, played as
 * "left - right". The intent's "type" picks the side of the panna: "1" open digit - close panna,
 * else open panna - close digit; the two tabs switch it.
 */
public class halfsangam extends SangamScreen {
    public static int code;
    // The amount field.
    public EditText amountInput;
    /**
     * This is registered as a field so it exists before the activity starts, as AndroidX requires.
     */
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(18, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.halfsangam, "halfsangam");
        amountInput = findViewById(R.id.amount);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.open_digit).setOnClickListener(v -> showType("1"));
        findViewById(R.id.open_panna).setOnClickListener(v -> showType("0"));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(15, this));
        findViewById(R.id.submit).setOnClickListener(new SubmitListener(this));
        // A missing type falls back to "1", which is open digit - close panna.
        String type = getIntent().getStringExtra("type");
        showType(type == null ? "1" : type);
        showBets();
    }

    // Stores the type in the intent, where the add button reads it, and marks its tab.
    private void showType(String type) {
        // The type is written into this activity's own intent, so the add button and a later
        // getIntent() read the tab the user picked.
        getIntent().putExtra("type", type);
        // Any value other than "1" is laid out as open panna - close digit.
        boolean pannaRight = type.equals("1");
        TextView openDigit = findViewById(R.id.open_digit);
        TextView openPanna = findViewById(R.id.open_panna);
        openDigit.setTextColor(getResources().getColor(pannaRight ? R.color.accent : R.color.md_white_1000));
        openDigit.setBackground(getResources().getDrawable(pannaRight ? R.drawable.login_button_round : R.drawable.button_gray_round));
        openPanna.setTextColor(getResources().getColor(pannaRight ? R.color.md_white_1000 : R.color.accent));
        openPanna.setBackground(getResources().getDrawable(pannaRight ? R.drawable.button_gray_round : R.drawable.login_button_round));
        left.setHint(pannaRight ? "Open digit" : "Open panna");
        right.setHint(pannaRight ? "Close panna" : "Close digit");
        // The digit side takes 1 character and the panna side takes 3.
        left.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pannaRight ? 1 : 3)});
        right.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pannaRight ? 3 : 1)});
        // Both fields are cleared because a new LengthFilter does not cut text already typed.
        // Without this, a 3-digit panna could remain in a field that now takes a single digit.
        left.setText("");
        right.setText("");
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new DialogConfirmListener(this, 8, d);
    }

    /**
     * The submit button: the confirmation of the pending bets, whose submit places them.
     */
    public static class SubmitListener extends SubmitButton<halfsangam> {
        public SubmitListener(halfsangam outer) {
            super(outer);
        }

        @Override
        protected View.OnClickListener placeBets(AlertDialog confirmation) {
            // This listener is the confirmation's own submit, the step that places the bets.
            return new DialogActionListener2(this, 8, confirmation);
        }
    }
}
