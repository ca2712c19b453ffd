/*
 * Volley POST request that sends the withdraw-details form to the server. The body is built in
 * getParams when Volley dispatches the request, so it holds the input fields' text at send time,
 * not at construction. Replies go to the supplied WithdrawDialogHandler and failures to
 * WithdrawDetailsErrorListener.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

public final class BankDetailsUpdateRequest extends StringRequest
{
    public final String otp;
    public final WithdrawDetails details;

    public BankDetailsUpdateRequest(WithdrawDetails activity, String url, WithdrawDialogHandler responseListener, WithdrawDetailsErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.details = activity;
        // otp is fixed to the empty string here and sent unchanged in every body.
        this.otp = "";
    }

@Override
public final Map<String, String> getParams() {
    HashMap<String, String> params = new HashMap<String, String>();
    // The session comes from the screen's stored preferences; if none was saved, null is sent.
    params.put("session", details.prefs.getString("session", null));
    androidx.activity.DialogHelpers.putText(details.ifscInput, params, "ifsc");
    androidx.activity.DialogHelpers.putText(details.nameInput, params, "name");
    androidx.activity.DialogHelpers.putText(details.accountNumberInput, params, "acno");
    androidx.activity.DialogHelpers.putText(details.bankInput, params, "bank");
    androidx.activity.DialogHelpers.putText(details.branchInput, params, "branch");
    androidx.activity.DialogHelpers.putText(details.paytmInput, params, "paytm");
    androidx.activity.DialogHelpers.putText(details.phonepeInput, params, "phonepe");
    androidx.activity.DialogHelpers.putText(details.gpayInput, params, "gpay");
    androidx.activity.DialogHelpers.putText(details.upiInput, params, "upi");
    params.put("otp", otp);
    // mode is always "bank" for this request, whichever inputs are filled.
    params.put("mode", "bank");
    return params;
}

}
