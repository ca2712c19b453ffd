package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the backend to send an OTP to a mobile number; type says what it is for (signup, forgot,
 * recover).
 */
public final class SendOtpRequest extends StringRequest {
    public final String mobile;
    public final String type;

    /**
     * mobile and type are fixed when the request is created, not read from inputs when it is sent.
     */
    public SendOtpRequest(String url, String mobile, String type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        return params;
    }
}
