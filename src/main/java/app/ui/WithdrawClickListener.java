/*
 * Click handler for the withdraw screen whose index picks one of three actions. Index 0 plays the
 * stored withdraw video in a full-screen dialog, index 1 opens WithdrawDetails with a fixed method
 * extra, and any other index finishes the activity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.withdraw;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// withdraw — play the withdraw video, open the gpay withdraw details, or finish.
public final class WithdrawClickListener implements View.OnClickListener {
    public final int index;
    public final withdraw withdrawActivity;

    public WithdrawClickListener(withdraw withdrawActivity, int index) {
        this.index = index;
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> {
                // The link is empty when none was saved, and then no id is found.
                String videoLink = withdrawActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("withdraw_video_link", "");
                WebView webView = new WebView(withdrawActivity);
                webView.getSettings().setJavaScriptEnabled(true);
                // The lookbehind keeps only the video id that follows watch?v=, /videos/ or
                // embed/, stopping at #, & or ?. For example, "...watch?v=abc123&t=5" yields
                // "abc123".
                Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#&?]*").matcher(videoLink);
                // When nothing matches, string concatenation inserts the text "null" as the id.
                // autoplay=1 and rel=0 are passed as query options of the embed page.
                webView.loadUrl("https://www.youtube.com/embed/" + (matcher.find() ? matcher.group() : null) + "?autoplay=1&rel=0");
                Dialog dialog = new Dialog(withdrawActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Being cancelable lets the back key close the full-screen player dialog.
                dialog.setCancelable(true);
                dialog.setContentView(webView);
                dialog.show();
            }
            case 1 -> {
                Intent intent = new Intent(withdrawActivity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("method", "gpay");
                withdrawActivity.startActivity(intent);
            }
            default -> {
                withdrawActivity.finish();
            }
        }
    }
}
