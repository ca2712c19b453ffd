/*
 * Shows the payment result chosen by the "type" extra and a home button that returns to
 * MainActivity.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lion47.R;


/**
 * The outcome of a payment made on a payment page: type "success" or "fail".
 */
public class TransactionUpdate extends LockedScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_update);
        // Calling equals on the literal means a missing extra (null) does not throw. Any value
        // other than exactly "success", null included, shows the failure image and text.
        boolean success = "success".equals(getIntent().getStringExtra("type"));
        ((ImageView) findViewById(R.id.status_image)).setImageResource(success ? R.drawable.success_green : R.drawable.close_icon);
        ((TextView) findViewById(R.id.title)).setText(success ? "Payment successful" : "Payment failed");
        ((TextView) findViewById(R.id.msg)).setText(success ? "The coins have been added to your wallet."
                : "The payment was not completed. No coins were added.");
        findViewById(R.id.home).setOnClickListener(v -> {
            // MainActivity is started in a new task, then finish() removes this result screen from
            // the back stack.
            startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
    }
}
