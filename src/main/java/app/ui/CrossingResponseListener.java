package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to the crossing bets: on success the new wallet is stored and thankyou opens for the
 * market in place of the screen; a refusal shows the server's message.
 */
public final class CrossingResponseListener implements x3.p_2.b_2 {
    public final crossing activity;

    public CrossingResponseListener(crossing activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object response) {
        crossing activity = this.activity;
        activity.progressDialog.dismissProgress();
        JSONObject answer;
        try {
            answer = new JSONObject((String) response);
        } catch (JSONException e) {
            showError("Could not place the bets, try again");
            return;
        }
        if (answer.optBoolean("success")) {
            activity.prefs.edit().putString("wallet", answer.optString("wallet")).apply();
            activity.startActivity(new Intent(activity, thankyou.class).putExtra("market", activity.marketName)
                    .putExtra("msg", answer.optString("msg")));
            activity.finish();
        } else if (answer.has("auth") && !answer.optBoolean("auth", true)) {
            AppConfig.handleErrorResponse(activity, answer);
        } else {
            showError(answer.optString("msg", "Could not place the bets"));
        }
    }

    private void showError(String message) {
        View view = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
        ((TextView) view.findViewById(R.id.msg)).setText(message);
        AlertDialog dialog = androidx.activity.p_2.i(new AlertDialog.Builder(activity), view, false);
        view.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
