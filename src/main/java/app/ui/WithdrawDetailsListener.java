/*
 * Click handler on WithdrawDetails. Action 0 closes the screen, and any other action opens the
 * contact URL from AppConfig through a VIEW intent, handled by whichever installed app accepts
 * that URI.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;

public final class WithdrawDetailsListener implements View.OnClickListener
{
    public final int action;
    public final WithdrawDetails details;

    public WithdrawDetailsListener(WithdrawDetails details, int action) {
        this.action = action;
        this.details = details;
    }

@Override
    public final void onClick(View v) {
    switch (this.action) {
        case 0:  
        {
            details.finish();
            return;
        }
        default:  
        {
            Uri uri = Uri.parse(AppConfig.getContactUrl(details.getApplicationContext()));
            details.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
        }
    }
}

}
