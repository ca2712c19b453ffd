/*
 * Processes the withdraw endpoint's JSON reply on the withdraw screen. It hides the progress
 * dialog, renders the reply's HTML content, and then branches on success. A successful reply saves
 * the returned wallet value into the cuevasoft preferences and shows msg in a dialog. A failed
 * reply shows msg with an Okay button, plus an Update Profile button for one exact message. A JSON
 * error falls back to AppConfig's shared handlers.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of the withdraw request.
 */
public final class WithdrawResponseListener implements Response.Listener {

    public final withdraw activity;

    public WithdrawResponseListener(withdraw activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        activity.progressDialog.dismissProgress(); // Dismiss loading dialog

        Log.e("edsa", "efsdc" + responseString);
        try {
            JSONObject json = new JSONObject(responseString);
            // Content is rendered before success is checked, so it appears on both outcomes. A
            // missing content key throws JSONException, and control passes to the catch block
            // before any dialog is built.
            activity.contentText.setText(Html.fromHtml(json.getString("content"), Html.FROM_HTML_MODE_COMPACT));
            if (json.getBoolean("success")) {
                // The wallet is stored as the string the server sent, and apply writes it to disk
                // asynchronously.
                activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
                String message = json.getString("msg");
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage(message);
                dialog.setCancelable(true);
                dialog.setNegativeButton("Okay", new WithdrawSuccessDialogListener(this));
                dialog.create().show();
                // Returning here keeps the failure dialog from also being shown.
                return;
            }
            String message = json.getString("msg");
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.setNegativeButton("Okay", new ExitDialogListener(this));
            // This is an exact, case-sensitive match. Any other wording gets only the Okay button.
            if (json.getString("msg").equals("Update your withdraw details first")) {
                dialog.setPositiveButton("Update Profile", new WithdrawDetailsClickListener(this));
            }
            dialog.create().show();
            Log.e("sad", "asdsa");
        } catch (JSONException e) {
            e.printStackTrace();
            // The same string is parsed again for the shared error handler. If it is not JSON at
            // all, this second parse fails and a server error is shown.
            try {
                AppConfig.handleErrorResponse(activity, new JSONObject(responseString));
            } catch (JSONException e2) {
                AppConfig.showServerError(activity);
            }
            // The catch block can be reached from any step above, so the progress dialog is
            // dismissed again here.
            activity.progressDialog.dismissProgress();
        }
    }

}
