package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.sara777.androidmatkaa.transactions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionsResponseListener implements Response.Listener {
    public final transactions activity;

    /**
     * Hides the progress dialog before parsing, so it closes whether parsing succeeds or fails.
     */
    @Override
    public final void onResponse(Object object) {
        String string = (String) object;
        String TAG = "res";
        Log.e(TAG, string);
        transactions activity = this.activity;
        activity.progressDialog.dismissProgress();
        try {
            object = new JSONObject(string);
            TAG = "data";
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            JSONArray jSONArray = ((JSONObject)object).getJSONArray(TAG);
            int n = 0;
            // getString throws if any entry lacks a key. The whole list is then dropped and
            // handled as an error. An empty "data" array shows no rows.
            while (jSONArray.length() > n) {
                JSONObject jSONObject = jSONArray.getJSONObject(n);
                arrayList.add(jSONObject.getString("date"));
                arrayList3.add(jSONObject.getString("amount"));
                arrayList2.add(jSONObject.getString("remark"));
                arrayList4.add(jSONObject.getString("type"));
                ++n;
            }
            object = new TransactionAdapter2(arrayList, arrayList2, arrayList3);

            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter((RecyclerView.Adapter)object);
            return;
        }
        catch (JSONException jSONException) {
            try {
                // Parses the body again so the server's error JSON can be handled. If the body is
                // not JSON at all, a server error is shown.
                AppConfig.handleErrorResponse(activity, new JSONObject(string));
            }
            catch (JSONException jSONException2) {
                AppConfig.showServerError(activity);
            }
            jSONException.printStackTrace();
            activity.progressDialog.dismissProgress();
        }
    }

    public TransactionsResponseListener(transactions transactions2) {
        this.activity = transactions2;
    }
}
