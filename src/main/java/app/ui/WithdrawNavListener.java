/*
 * Handles two buttons on the withdraw screen by index: 0 returns to MainActivity and closes
 * withdraw, and any other index opens the contact URL from AppConfig with ACTION_VIEW.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.withdraw;

public final class WithdrawNavListener implements View.OnClickListener {
    public final int index; public final withdraw activity;
    public WithdrawNavListener(withdraw activity, int index) { this.activity = activity; this.index = index; }
    @Override public void onClick(View v) {
        switch (index) {
            case 0: {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                // Finishing withdraw removes it from the back stack, so Back from MainActivity
                // does not reopen it.
                activity.finish();
                break;
            }

            default: {
                Uri uri = Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
        }
    }
}
