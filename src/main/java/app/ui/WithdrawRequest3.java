package app.ui;

import com.sara777.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdraw request that sends every payout field together with the session, a fixed mode and otp.
 */
public final class WithdrawRequest3 extends y3.i_2
{
    public final String otp;
    public final WithdrawDetails details;

    public WithdrawRequest3(WithdrawDetails activity, String url, WithdrawDialogHandler responseListener, WithdrawDetailsErrorListener errorListener) {
        super(1, url, responseListener, errorListener);
        this.details = activity;
        // otp is set only here and never changes for this request.
        this.otp = "";
    }

@Override
public final Map<String, String> m() {
    HashMap<String, String> params = new HashMap<String, String>();
    // Uses details.prefs rather than reopening cuevasoft, so it depends on that field being set
    // up.
    params.put("session", details.prefs.getString("session", null));
    androidx.activity.p_2.r(details.ifscInput, params, "ifsc");
    androidx.activity.p_2.r(details.nameInput, params, "name");
    androidx.activity.p_2.r(details.accountNumberInput, params, "acno");
    androidx.activity.p_2.r(details.bankInput, params, "bank");
    androidx.activity.p_2.r(details.branchInput, params, "branch");
    androidx.activity.p_2.r(details.paytmInput, params, "paytm");
    androidx.activity.p_2.r(details.phonepeInput, params, "phonepe");
    androidx.activity.p_2.r(details.gpayInput, params, "gpay");
    androidx.activity.p_2.r(details.upiInput, params, "upi");
    params.put("otp", otp);
    // Mode is always "bank", even though the paytm, phonepe, gpay and upi fields are sent too.
    params.put("mode", "bank");
    return params;
}

}
