package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.OTPVerification;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form body for the signup OTP check: the otp from otpInput, the mobile from T, and
 * the type fixed to "signup".
 */
public final class OtpSignupRequest extends StringRequest {
    public final OTPVerification verification;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        OTPVerification verification = this.verification;
        androidx.activity.DialogHelpers.putText(verification.otpInput, params, "otp");
        params.put("mobile", verification.mobile);
        params.put("type", "signup");
        return params;
    }

    public OtpSignupRequest(OTPVerification verification, String url, OtpVerificationListener listener, OtpErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.verification = verification;
    }
}
