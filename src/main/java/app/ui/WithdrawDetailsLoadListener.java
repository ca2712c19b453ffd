/*
 * Fills the withdrawal-details screen from the server reply after dismissing its progress dialog.
 * When the reply has a data object, each of nine fields is written into its input. Eight of them
 * also go to a display label, with "NOT UPDATED" for an empty string; branch gets only an input. A
 * JSON failure ends in the catch, and a JSON reply without data only dismisses the dialog.
 */
package app.ui;

import com.android.volley.Response;
import com.sara777.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the payout details screen from the bank_details answer: each field into its input and, as
 * "NOT UPDATED" when empty, into its display.
 */
public final class WithdrawDetailsLoadListener implements Response.Listener {
    public final WithdrawDetails withdrawDetailsScreen;

    public WithdrawDetailsLoadListener(WithdrawDetails screen) {
        this.withdrawDetailsScreen = screen;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        WithdrawDetails screen = this.withdrawDetailsScreen;
        screen.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("data")) {
                JSONObject data = json.getJSONObject("data");
                // All inputs are set before any display. A key missing partway through therefore
                // leaves the earlier inputs filled and every display untouched when the catch
                // runs.
                screen.accountNumberInput.setText(data.getString("acno"));
                screen.nameInput.setText(data.getString("name"));
                screen.ifscInput.setText(data.getString("ifsc"));
                screen.bankInput.setText(data.getString("bank"));
                screen.branchInput.setText(data.getString("branch"));
                screen.gpayInput.setText(data.getString("gpay"));
                screen.phonepeInput.setText(data.getString("phonepe"));
                screen.paytmInput.setText(data.getString("paytm"));
                screen.upiInput.setText(data.getString("upi"));
                // Each display check reads its key again instead of reusing the input's text. Only
                // an exact empty string counts as not updated, so a value made of spaces is shown
                // as sent.
                if (data.getString("paytm").equals("")) {
                    screen.paytmDisplay.setText("NOT UPDATED");
                } else {
                    screen.paytmDisplay.setText(data.getString("paytm"));
                }
                if (data.getString("name").equals("")) {
                    screen.nameDisplay.setText("NOT UPDATED");
                } else {
                    screen.nameDisplay.setText(data.getString("name"));
                }
                if (data.getString("gpay").equals("")) {
                    screen.gpayDisplay.setText("NOT UPDATED");
                } else {
                    screen.gpayDisplay.setText(data.getString("gpay"));
                }
                if (data.getString("phonepe").equals("")) {
                    screen.phonepeDisplay.setText("NOT UPDATED");
                } else {
                    screen.phonepeDisplay.setText(data.getString("phonepe"));
                }
                if (data.getString("upi").equals("")) {
                    screen.upiDisplay.setText("NOT UPDATED");
                } else {
                    screen.upiDisplay.setText(data.getString("upi"));
                }
                if (data.getString("acno").equals("")) {
                    screen.accountNumberDisplay.setText("NOT UPDATED");
                } else {
                    screen.accountNumberDisplay.setText(data.getString("acno"));
                }
                if (data.getString("ifsc").equals("")) {
                    screen.ifscDisplay.setText("NOT UPDATED");
                } else {
                    screen.ifscDisplay.setText(data.getString("ifsc"));
                }
                if (data.getString("bank").equals("")) {
                    screen.bankDisplay.setText("NOT UPDATED");
                } else {
                    screen.bankDisplay.setText(data.getString("bank"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The outer parse fails when a key is missing, "data" is not an object, or the body is
            // not a JSON object. In the first two cases handleErrorResponse gets the reparsed body; in the
            // last the reparse fails and a server error is shown.
            try {
                AppConfig.handleErrorResponse(screen, new JSONObject(body));
            } catch (JSONException e2) {
                AppConfig.showServerError(screen);
            }
            // This repeats the dismissal done at the top of the method, which has already run on
            // every path.
            screen.progressDialog.dismissProgress();
        }
    }
}
