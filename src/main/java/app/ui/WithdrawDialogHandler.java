/*
 * Responds to a WithdrawDetails reply by showing a message dialog that cannot be cancelled. A JSON
 * body with "success" true shows its "message" text in msg_dialog_success, and any other parsed
 * body shows its "msg" text in msg_dialog_error. A body that is not valid JSON, or that lacks
 * those keys, goes to the AppConfig error handlers instead. The progress dialog is dismissed first
 * in every case.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;

import com.android.volley.Response;
import com.lion47.R;
import com.sara777.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawDialogHandler implements Response.Listener {

    public final WithdrawDetails details;

    public WithdrawDialogHandler(WithdrawDetails details) {
        this.details = details;
    }

    @Override
    public final void onResponse(Object res) {
        String response = (String) res;
        Log.e("aas", response);
        WithdrawDetails activity = details;
        activity.progressDialog.dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if "success" is missing, so such a reply takes the catch path
            // below.
            if (jsonObject.getBoolean("success")) {
                android.app.AlertDialog.Builder builderSingle =
                        new android.app.AlertDialog.Builder(activity);
                android.view.View view =
                        LayoutInflater.from(activity).inflate(R.layout.msg_dialog_success, null);
                android.widget.TextView closeDialog = view.findViewById(R.id.close);
                android.widget.TextView msgText = view.findViewById(R.id.msg);
                // The two layouts read different keys, "message" here and "msg" below; a missing
                // key throws JSONException before any dialog is shown.
                msgText.setText(jsonObject.getString("message"));
                builderSingle.setView(view);
                // With cancelable false, back presses and outside touches do not close the dialog,
                // so the close view's listener is the only way out.
                builderSingle.setCancelable(false);
                android.app.AlertDialog dialog = builderSingle.create();
                closeDialog.setOnClickListener(new DialogDismissListener(dialog, 5));
                // Made transparent so that only the inflated layout's own background shows around
                // the message.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            } else {
                android.app.AlertDialog.Builder builderSingle =
                        new android.app.AlertDialog.Builder(activity);
                android.view.View view =
                        LayoutInflater.from(activity)
                                .inflate(R.layout.msg_dialog_error, null);
                android.widget.TextView closeDialog = view.findViewById(R.id.close);
                android.widget.TextView msgText = view.findViewById(R.id.msg);
                msgText.setText(jsonObject.getString("msg"));
                builderSingle.setView(view);
                builderSingle.setCancelable(false);
                android.app.AlertDialog dialog = builderSingle.create();
                closeDialog.setOnClickListener(new AlertDismissListener(dialog, 7));
                dialog.getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If the body is not JSON at all, reparsing it here fails again and a server error is
            // shown.
            try {
                // When the body parses but a key such as "success" or "msg" is missing, the whole
                // object goes to handleErrorResponse.
                AppConfig.handleErrorResponse(
                        activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConfig.showServerError(activity);
            }
            activity.progressDialog.dismissProgress();
        }
    }
}
