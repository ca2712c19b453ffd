package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.manual_request;

import java.util.HashMap;
import java.util.Map;

/**
 * The manual-deposit request: sends the session, amount, transaction id,
 * note and image read from the host activity.
 */
public final class ManualDepositRequest extends StringRequest {

    public final manual_request activity;

    public ManualDepositRequest(manual_request activity, String url,
                         ManualDepositSuccessListener listener, ManualRequestErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Preferences file "cuevasoft" in private mode; a missing "session" puts null in the map.
        params.put("session",      activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // Form fields are read when getParams() is called, not when the request is built, so later edits
        // to the inputs are sent.
        params.put("amount",       activity.amountInput.getText().toString());
        params.put("transaction_id", activity.transactionIdInput.getText().toString());
        params.put("note",         activity.noteInput.getText().toString());
        // imageData is sent as it stands; "" if no image was chosen.
        params.put("image",        activity.imageData);
        params.put("deposit_mode", "Manual Deposit");
        return params;
    }

}
