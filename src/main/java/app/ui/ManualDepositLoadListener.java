/*
 * Fills the manual_deposit screen from a Volley string response. Each element of the JSON "data"
 * array adds its qr_code, upi_id and bank_details strings to three parallel lists, which then feed
 * a ManualPaymentAdapter shown in a one-column grid.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.sara777.androidmatkaa.manual_deposit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ManualDepositLoadListener implements Response.Listener {
    public final manual_deposit manualDepositScreen;

    public ManualDepositLoadListener(manual_deposit screen) {
        this.manualDepositScreen = screen;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("edsa", "efsdc" + body);
        manual_deposit screen = this.manualDepositScreen;
        // Dismissed before parsing, so the dialog closes whether or not the body is usable.
        screen.progressDialog.dismissProgress();
        try {
            JSONArray dataArray = new JSONObject(body).getJSONArray("data");
            ArrayList qrCodes = new ArrayList();
            ArrayList upiIds = new ArrayList();
            ArrayList bankDetails = new ArrayList();
            // The three lists stay index-aligned: entry i of each comes from element i of data. A
            // missing key in any element throws before the adapter is set.
            for (int i = 0; dataArray.length() > i; i++) {
                JSONObject item = dataArray.getJSONObject(i);
                qrCodes.add(item.getString("qr_code"));
                upiIds.add(item.getString("upi_id"));
                bankDetails.add(item.getString("bank_details"));
            }
            // For an empty "data" array the adapter is still installed, over three empty lists.
            ManualPaymentAdapter manualPaymentAdapter = new ManualPaymentAdapter(screen, qrCodes, upiIds, bankDetails);
            screen.recyclerView.setLayoutManager(new GridLayoutManager(screen, 1));
            screen.recyclerView.setAdapter(manualPaymentAdapter);
        } catch (JSONException e) {
            // Unlike ChartResponseListener, a parse failure here only logs; no error message is
            // shown.
            e.printStackTrace();
            screen.progressDialog.dismissProgress();
        }
    }
}
