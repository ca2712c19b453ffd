/*
 * Handles the deposit request's reply for the deposit screen. Network errors dismiss the progress
 * indicator and show a connectivity toast. A body carrying "payment_url" opens that page in a way
 * chosen by the "gateway_window" preference: inside the app's WebViewScreen, which also closes the
 * deposit screen, or in a browser custom tab. A body without it goes to the shared error handler.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lion47.R;
import com.sara777.androidmatkaa.WebViewScreen;
import com.sara777.androidmatkaa.deposit_money;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentListener
    implements Response.Listener, Response.ErrorListener {
    private final deposit_money activity;

    public PaymentListener(deposit_money activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        deposit_money depositActivity = activity;
        error.printStackTrace();
        depositActivity.progressDialog.dismissProgress();
        Toast.makeText(depositActivity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        deposit_money depositActivity = activity;
        Log.e("edsa", "efsdc" + body);
        depositActivity.progressDialog.dismissProgress();

        try {
            JSONObject json = new JSONObject(body);
            // Success is decided by the presence of this key, not by any status flag.
            if (json.has("payment_url")) {
                String paymentUrl = json.getString("payment_url");
                Uri paymentUri = Uri.parse(paymentUrl);
                // Only the exact value "within" selects the in-app page. The default "0", or any
                // other value, uses the custom tab, and the deposit screen then stays open.
                if (depositActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("gateway_window", "0").equals("within")) {
                    depositActivity.startActivity((new Intent(depositActivity, WebViewScreen.class)).putExtra("url", paymentUrl));
                    depositActivity.finish();
                } else {
                    // Open the payment page in a Chrome custom tab
                    CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
                    // OR-ing 0xff000000 forces the alpha byte to fully opaque, so 0x00336699
                    // becomes 0xff336699.
                    Integer toolbarColor = ContextCompat.getColor(depositActivity, R.color.accent) | 0xff000000;

                    tabBuilder.setToolbarColor(toolbarColor);
                    tabBuilder.build().intent.setPackage("com.android.chrome");
                    Intent tabIntent = tabBuilder.build().intent;
                    tabIntent.setData(paymentUri);
                    // Passing null options starts the tab with no extra launch bundle.
                    depositActivity.startActivity(tabIntent, null);
                }
            } else {
                AppConfig.handleErrorResponse(depositActivity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            depositActivity.progressDialog.dismissProgress();
        }

    }
}
