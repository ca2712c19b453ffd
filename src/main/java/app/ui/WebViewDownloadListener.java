/*
 * WebView download callback for WebViewScreen that routes each download by its URL. A data URL is
 * hex-encoded and opened through ACTION_VIEW as a query value of the img_download.php page under
 * AppConfig.baseUrl. Two fixed URLs open TransactionUpdate with type fail or success and finish
 * the screen. Any other URL is only logged.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.sara777.androidmatkaa.TransactionUpdate;
import com.sara777.androidmatkaa.WebViewScreen;

import java.io.UnsupportedEncodingException;

// WebViewScreen — send data URLs to the image download page and result URLs to TransactionUpdate.
public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewScreen screen;

    public WebViewDownloadListener(WebViewScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.e("url", url);
        if (url.startsWith("data:")) {
            try {
                // Each byte of the UTF-8 URL becomes two uppercase hex digits, so "da" gives
                // "6461". The query value therefore holds only 0-9 and A-F and needs no escaping.
                byte[] bytes = url.getBytes("UTF-8");
                StringBuilder hex = new StringBuilder();
                for (byte b : bytes) {
                    hex.append(String.format("%02X", b));
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppConfig.baseUrl + "img_download.php?base64=" + hex));
                screen.startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                // Java platforms must support UTF-8, so this wrapper is not expected to run.
                throw new RuntimeException(e);
            }
        } else if (url.equals("https://failed.com/")) {
            // The screen finishes after starting the result activity, so going back does not
            // return to this WebView.
            Intent intent = new Intent(screen, TransactionUpdate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "fail");
            screen.startActivity(intent);
            screen.finish();
        } else if (url.equals("https://success.com/")) {
            Intent intent = new Intent(screen, TransactionUpdate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "success");
            screen.startActivity(intent);
            screen.finish();
        }
    }
}
