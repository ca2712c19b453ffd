/*
 * Handles taps on the deposit screen's options, choosing what to do by a fixed action number given
 * at construction. Action 0 starts a UPI payment with the "gpay" key. Action 1 plays a help video
 * from the stored deposit_video_link in a fullscreen dialog. Any other number opens the
 * manual_deposit screen.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.manual_deposit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DepositActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 or anything else.
     */
    public final int action;
    public final deposit_money activity;

    public DepositActionListener(deposit_money activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        deposit_money activity = this.activity;
        switch (action) {
            case 0:
                activity.startUpiPayment("gpay");
                return;
            case 1:
                activity.getClass();
                String videoLink = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("deposit_video_link", "");
                // JavaScript is turned on because the YouTube embed player needs it to play.
                WebView webView = new WebView(activity);
                webView.getSettings().setJavaScriptEnabled(true);
                // Extracts the YouTube video id from watch, videos or embed links
                Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#&?]*").matcher(videoLink);
                String videoId = matcher.find() ? matcher.group() : null;
                // Without a video id there is nothing to play.
                if (videoId == null) return;
                webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&rel=0");
                // The dialog is cancelable, so the back key closes the video.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setCancelable(true);
                dialog.setContentView(webView);
                dialog.show();
                return;
            default:
                activity.getClass();
                activity.startActivity(new Intent(activity, manual_deposit.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
