/*
 * Fills the withdraw screen from a Volley string reply by parsing it as JSON, showing the content
 * field as compact HTML and, when the reply says bank details exist, showing and filling the bank
 * details block. Any JSONException raised on the way sends the body to AppConfig's error handling.
 */
package app.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.sara777.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawInfoListener implements Response.Listener {
    public final withdraw activity;
    public WithdrawInfoListener(withdraw activity) { this.activity = activity; }
    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        // The progress dialog is dismissed before parsing, so it closes whatever the body
        // contains.
        withdraw screen = activity; screen.progressDialog.dismissProgress(); Log.e("edsa", "efsdc" + body);
        // Html.FROM_HTML_MODE_COMPACT and the two-argument fromHtml need API level 24 or higher.
        try { JSONObject json = new JSONObject(body); screen.contentText.setText(Html.fromHtml(json.getString("content"),Html.FROM_HTML_MODE_COMPACT));
            // When the flag is false, the bank layout's visibility stays as it was; getBoolean
            // throws if the key is missing or cannot be read as a boolean.
            if (json.getBoolean("bank_details_available")) { JSONObject details = json.getJSONObject("bank_details");
                screen.bankDetailsLayout.setVisibility(View.VISIBLE);
                // An empty value shows the literal text Null. A missing key throws before its row
                // is set, but the rows above it and the visible layout stay as they are; the three
                // rows below follow the same rule.
                if (details.getString("acno").equals("")) screen.accountNumberText.setText("Null"); else screen.accountNumberText.setText(details.getString("acno"));
                if (details.getString("name").equals("")) screen.holderNameText.setText("Null"); else screen.holderNameText.setText(details.getString("name"));
                if (details.getString("ifsc").equals("")) screen.ifscText.setText("Null"); else screen.ifscText.setText(details.getString("ifsc"));
                if (details.getString("bank").equals("")) screen.bankNameText.setText("Null"); else screen.bankNameText.setText(details.getString("bank"));
            }
        } catch (JSONException e) { e.printStackTrace();
            // This parses the same body again for handleErrorResponse. If the body is not JSON, this
            // second parse fails and a server error is shown.
            try { AppConfig.handleErrorResponse(screen,new JSONObject(body)); } catch (JSONException e1) { AppConfig.showServerError(screen); } screen.progressDialog.dismissProgress(); }
    }
}
