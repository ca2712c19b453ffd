/*
 * Handles taps on the withdraw screen by an action code fixed at construction, either starting the
 * bank withdrawal details screen or leaving the app for the contact URL.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.withdraw;

/**
 * Action 0 opens WithdrawDetails with method "bank". Any other value opens the contact URL from
 * AppConfig with a VIEW intent.
 */
public final class WithdrawClickListener2 implements View.OnClickListener {
    public final withdraw withdrawScreen;
    public final int action;

    public WithdrawClickListener2(withdraw screen, int action) {
        this.action = action;
        this.withdrawScreen = screen;
    }
    @Override
    public final void onClick(View v) {
        Context context = this.withdrawScreen;
        switch (this.action) {
            case 0:
                // Only the "bank" method is sent from this listener, on the same Intent that
                // carries the new-task flag.
                context.startActivity(new Intent(context, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("method", "bank"));
                return;
            default:
                // The application context is passed to getContactUrl, while the withdraw activity
                // itself starts the VIEW intent; with no app to handle it, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getContactUrl(context.getApplicationContext()))));
                return;
        }
    }
}
