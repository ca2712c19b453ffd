/*
 * POST request for withdraw details whose only form parameter is the session string. The string is
 * read from the details screen's preferences when Volley asks for the parameters, not when the
 * request is built.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

public final class BankDetailsRequest extends StringRequest {
    public final WithdrawDetails details;

    public BankDetailsRequest(WithdrawDetails withdrawDetails, String url, WithdrawDetailsLoadListener loadListener, WithdrawDetailsLoadErrorListener errorListener) {
        super(Request.Method.POST, url, loadListener, errorListener);
        this.details = withdrawDetails;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // A session that was never saved is sent as a null value.
        params.put("session", this.details.prefs.getString("session", null));
        return params;
    }
}
