package app.ui;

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
                         ManualDepositSuccessListener listener, ManualRequestErrorListener error_listener) {
        // The first argument 1 and both listeners go straight to StringRequest.
        super(1, url, listener, error_listener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Preferences file "cuevasoft" in mode 0; a missing "session" puts null in the map.
        params.put("session",      activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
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
