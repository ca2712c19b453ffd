package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.TransferCoin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to a coin transfer: a success stores the new wallet balance and shows the message, whose
 * button closes the screen; a refusal is shown by AppConfig.handleErrorResponse and the form stays.
 */
public final class TransferCoinResponseListener implements Response.Listener {
    public final TransferCoin activity;

    public TransferCoinResponseListener(TransferCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("edsa", "efsdc" + body);
        // The dialog is closed before parsing, so it closes for any body, even one that is not
        // JSON.
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(body);
            // A missing or non-boolean "success" throws. The catch below only logs, so the user
            // sees no message.
            if (json.getBoolean("success")) {
                // "wallet" is optional. Without it, the stored balance keeps its earlier value.
                if (json.has("wallet")) {
                    activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(json.optString("msg", "Coins transferred"));
                // The dialog cannot be cancelled, so only Okay closes it, and Okay also closes the
                // screen.
                builder.setCancelable(false);
                builder.setPositiveButton("Okay", new ExitDialogClickListener(this));
                builder.create().show();
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
