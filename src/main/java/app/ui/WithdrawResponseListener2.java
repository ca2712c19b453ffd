package app.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.sara777.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the withdraw screen from the JSON body. The bank details block is shown only when
 * bank_details_available is true.
 */
public final class WithdrawResponseListener2 implements Response.Listener {
    public final withdraw activity;
    public WithdrawResponseListener2(withdraw a) { activity=a; }
    @Override
    public void onResponse(Object io) {
        String i = (String) io;
        withdraw a = activity; a.progressDialog.dismissProgress(); Log.e("edsa", "efsdc" + i);
        try { JSONObject o = new JSONObject(i); a.contentText.setText(Html.fromHtml(o.getString("content"),Html.FROM_HTML_MODE_COMPACT));
            if (o.getBoolean("bank_details_available")) { JSONObject d = o.getJSONObject("bank_details");
                a.bankDetailsLayout.setVisibility(View.VISIBLE);
                // An empty field is shown as the literal text "Null". A missing key throws
                // JSONException and goes to the catch.
                if (d.getString("acno").equals("")) a.accountNumberText.setText("Null"); else a.accountNumberText.setText(d.getString("acno"));
                if (d.getString("name").equals("")) a.holderNameText.setText("Null"); else a.holderNameText.setText(d.getString("name"));
                if (d.getString("ifsc").equals("")) a.ifscText.setText("Null"); else a.ifscText.setText(d.getString("ifsc"));
                if (d.getString("bank").equals("")) a.bankNameText.setText("Null"); else a.bankNameText.setText(d.getString("bank"));
            }
        } catch (JSONException e) { e.printStackTrace();
            // This parses the same body again for handleError. If the body is not JSON, this
            // second parse fails and a server error is shown.
            try { AppConfig.handleErrorResponse(a,new JSONObject(i)); } catch (JSONException e1) { AppConfig.showServerError(a); } a.progressDialog.dismissProgress(); }
    }
}
