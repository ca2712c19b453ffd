package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.sara777.androidmatkaa.bank_history;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankHistoryResponseListener implements Response.Listener {
    public final bank_history activity;

    /**
     * Hides the progress dialog first, so it closes on both paths.
     */
    @Override
    public final void onResponse(Object object) {
        String string = (String) object;
        this.activity.progressDialog.dismissProgress();
        try {
            object = new JSONObject(string);
            string = "data";
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            ArrayList arrayList6 = new ArrayList();
            ArrayList arrayList7 = new ArrayList();
            // Eleven parallel lists, one per JSON field. Index n in each list belongs to the same
            // "data" entry.
            ArrayList arrayList8 = new ArrayList();
            ArrayList arrayList9 = new ArrayList();
            ArrayList arrayList10 = new ArrayList();
            ArrayList arrayList11 = new ArrayList();
            JSONArray jSONArray = ((JSONObject)object).getJSONArray(string);
            int n = 0;
            // Every field is read with getString, so one entry missing any key throws. No rows are
            // then shown at all. An empty array gives an adapter with no rows.
            while (jSONArray.length() > n) {
                JSONObject jSONObject = jSONArray.getJSONObject(n);
                arrayList11.add(jSONObject.getString("date"));
                arrayList.add(jSONObject.getString("acno"));
                arrayList2.add(jSONObject.getString("name"));
                arrayList3.add(jSONObject.getString("upi"));
                arrayList4.add(jSONObject.getString("ifsc"));
                arrayList5.add(jSONObject.getString("bank"));
                arrayList6.add(jSONObject.getString("paytm"));
                arrayList7.add(jSONObject.getString("phonepe"));
                arrayList8.add(jSONObject.getString("gpay"));
                arrayList9.add(jSONObject.getString("branch"));
                arrayList10.add(jSONObject.getString("status"));
                ++n;
            }
            // The argument order must match BankHistoryAdapter's constructor. Date is read first
            // but passed last, after status.
            object = new BankHistoryAdapter(this.activity, arrayList, arrayList2, arrayList3, arrayList4, arrayList5, arrayList6, arrayList7, arrayList8, arrayList9, arrayList10, arrayList11);

            bank_history activity = this.activity;
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter((RecyclerView.Adapter)object);
            return;
        }
        catch (JSONException jSONException) {
            // A server error body shows its message, as on the transactions screen.
            if (object instanceof JSONObject) AppConfig.handleErrorResponse(this.activity, (JSONObject) object);
            jSONException.printStackTrace();
            this.activity.progressDialog.dismissProgress();
        }
    }

    public BankHistoryResponseListener(bank_history bankHistory) {
        this.activity = bankHistory;
    }
}
