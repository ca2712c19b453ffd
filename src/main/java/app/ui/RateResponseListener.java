/*
 * Volley success callback for the rate screen that reads one JSON object and writes each rate into
 * a labelled TextView. It sets twelve top-level keys, four from the nested star object and two
 * from the nested delhi object, each shown as a fixed label followed by the raw string value. If
 * any of this fails to parse, it falls back to AppConfig's error handling or its server-error
 * message.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.rate;

import org.json.JSONException;
import org.json.JSONObject;

// rate — populate the rate table from the rates response.
public final class RateResponseListener implements Response.Listener {
    public final rate rate;

    public RateResponseListener(rate rate) {
        this.rate = rate;
    }

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        Log.e("response", responseString);
        // Dismissed before parsing, so the dialog is closed on both the success and the failure
        // path.
        rate.loadingDialog.dismissProgress();
        // Fields are set in order, so a missing key stops there: earlier labels already show new
        // values while later ones keep whatever they held before.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // For example, "single":"9.5" shows "Single 9.5"; the spacing after each label
            // differs, with one space here and two for Jodi.
            rate.singleText.setText("Single " + jsonObject.getString("single"));
            rate.jodiText.setText("Jodi  " + jsonObject.getString("jodi"));
            rate.singlePannaText.setText("Single Panna  " + jsonObject.getString("singlepatti"));
            rate.doublePannaText.setText("Double Panna  " + jsonObject.getString("doublepatti"));
            rate.triplePannaText.setText("Triple Panna  " + jsonObject.getString("triplepatti"));
            rate.halfSangamText.setText("Half Sangam  " + jsonObject.getString("halfsangam"));
            rate.fullSangamText.setText("Full Sangam  " + jsonObject.getString("fullsangam"));
            rate.spText.setText("SP - " + jsonObject.getString("sp"));
            rate.dpText.setText("DP - " + jsonObject.getString("dp"));
            rate.tpText.setText("TP - " + jsonObject.getString("tp"));
            rate.cpText.setText("CP - " + jsonObject.getString("cp"));
            rate.fpText.setText("FP - " + jsonObject.getString("fp"));
            // getJSONObject throws if star is absent or not an object, which leaves all star and
            // delhi rows unset.
            JSONObject star = jsonObject.getJSONObject("star");
            rate.starSingleText.setText("Single  " + star.getString("single"));
            rate.starSinglePannaText.setText("Single Panna  " + star.getString("singlepatti"));
            rate.starDoublePannaText.setText("Double Panna  " + star.getString("doublepatti"));
            rate.starTriplePannaText.setText("Triple Panna  " + star.getString("triplepatti"));
            JSONObject delhi = jsonObject.getJSONObject("delhi");
            rate.delhiSingleText.setText("Single  " + delhi.getString("single"));
            rate.delhiJodiText.setText("Jodi  " + delhi.getString("jodi"));
        } catch (JSONException e) {
            e.printStackTrace();
            rate.loadingDialog.dismissProgress();
            // The same body is parsed again: if it is a JSON object it goes to
            // handleErrorResponse, otherwise showServerError runs.
            try {
                AppConfig.handleErrorResponse(rate, new JSONObject(responseString));
            } catch (JSONException e2) {
                AppConfig.showServerError(rate);
            }
        }
    }
}
