/*
 * Drives the deposit_money screen through two callbacks. When the launched activity returns a
 * successful result, deposit.verifyPayment runs. The server's deposit reply arrives in onResponse,
 * which hides the progress dialog and parses the JSON. It then either returns to MainActivity with
 * a toast or reports the failure.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.deposit_money;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both the UPI app's result callback (onActivityResult) and the deposit server response
 * (onResponse) for the deposit_money screen.
 */
public final class DepositListener implements Response.Listener, ActivityResultCallback<ActivityResult> {
    public final deposit_money deposit;

    @Override
    public final void onActivityResult(ActivityResult result) {
        deposit_money deposit = this.deposit;
        deposit.getClass();
        // Any other result code, such as RESULT_CANCELED, is ignored and no feedback is shown.
        if(result.getResultCode() == Activity.RESULT_OK) {
            deposit.verifyPayment();
        }
    }

    @Override
    public final void onResponse(Object response) {
        String responseBody = (String)response;
        deposit_money deposit = this.deposit;
        deposit.getClass();
        Log.e("edsa", "efsdc" + responseBody);

        ProgressDialogHelper progress = deposit.progressDialog;
        // The progress dialog is hidden before parsing, so it is gone whichever branch follows.
        progress.dismissProgress();
        try {
            JSONObject json = new JSONObject(responseBody);
            // A missing success key, or one that cannot be read as a boolean, throws JSONException
            // and lands in the catch below with no message shown.
            boolean success = json.getBoolean("success");
            if(success) {
                Toast.makeText(deposit, "Coins added to wallet", Toast.LENGTH_SHORT).show();
                Context applicationContext = deposit.getApplicationContext();
                // MainActivity starts in a new task and this screen is finished, so pressing back
                // does not return to the deposit form.
                deposit.startActivity(new Intent(applicationContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                deposit.finish();
                return;
            }

            // A failure with "msg" shows a titled alert, and "title" must be present too. A
            // failure without "msg" hands the whole object to AppConfig.handleErrorResponse.
            if(json.has("msg")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(deposit).setTitle(json.getString("title"));
                String message = json.getString("msg");
                builder.setMessage(message);
                // Closing the alert is handled by DepositAlertCloseListener, which receives this
                // activity.
                DepositAlertCloseListener confirmationListener = new DepositAlertCloseListener(deposit);
                builder.setPositiveButton("Close", confirmationListener);
                builder.create().show();
            } else {
                AppConfig.handleErrorResponse(deposit, json);
            }
        }
        catch(JSONException error) {
            error.printStackTrace();
            progress.dismissProgress();
        }
    }

    public DepositListener(deposit_money deposit) {
        this.deposit = deposit;
    }
}
