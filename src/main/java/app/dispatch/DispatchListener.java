/*
 * DispatchListener pairs an int type with a target object, and one instance serves as any of
 * several callbacks. Each callback casts the target to the class its branch needs. It covers
 * passbook paging, grouping cursor rows into a shared map, screen reloads after activity results,
 * registration after verification, and wallet transaction responses. It also handles network error
 * toasts, a Firebase enabled check and task completions. A type that does not match its target's
 * class fails with a ClassCastException when the callback fires.
 */
package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.PaginationView;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.language;
import com.sara777.androidmatkaa.ledger;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.single_panna_bulk;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.thankyou;
import com.sara777.androidmatkaa.transactions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import app.ui.AppConfig;
import app.ui.DialogActionListener;
import app.ui.LockApplication;
import app.ui.ProgressDialogHelper;
import app.ui.SignupErrorListener;
import app.ui.SignupRequest;
import app.ui.SignupResponseListener;
import app.ui.TransactionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchListener implements m1.n_2.a_2, p1.g_2.a_2, d6.b_2.a_2, c6.o.a_2, OnSuccessListener, OnCompleteListener, ActivityResultCallback<ActivityResult>, Response.Listener, Response.ErrorListener, PaginationView.PageListener
{
    /**
     * Read only by methods that switch on it; the other callbacks use target alone.
     */
    public final int type;
    /**
     * Owned by the creator; for apply it is a map that this object fills in place.
     */
    public final Object target;
    
    @Override
    public final void onPageSelected(final int pageIndex) {
        // The page index is stored on the activity before reload is called.
        final passbook activity = (passbook)this.target;
        activity.page = pageIndex;
        activity.reload();
    }
    
    @Override
    public final Object apply(final Object o) {
        // Groups cursor rows by the long in column 0 and collects pairs built from columns 1 and 2
        // into one set per id.
        final Map<Long, Set<c6.o.b_2>> target = (Map<Long, Set<c6.o.b_2>>)this.target;
        final Cursor cursor = (Cursor)o;
        // Rows are read from the cursor's current position onward, and the cursor is left open.
        // Example: rows (5,a,x), (5,b,y), (7,c,z) give id 5 two entries and id 7 one.
        while (cursor.moveToNext()) {
            final long id = cursor.getLong(0);
            Set<c6.o.b_2> set = target.get(id);
            // The first row for an id creates its set, and later rows for that id add to the same
            // set.
            if (set == null) {
                set = new HashSet<c6.o.b_2>();
                target.put(id, set);
            }
            set.add(new c6.o.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
    
    @Override
    public final void b(final Object o) {
        // Passes the stored value to the d0 method of the listener supplied by the caller.
        final j1.m0_2 value = (j1.m0_2)this.target;
        final j1.d0_2.c_2 listener = (j1.d0_2.c_2)o;
        listener.d0(value);
    }
    
    @Override
    public final void onActivityResult(final ActivityResult result) {
        // Most types call reload on RESULT_OK; types 19 and 22 do other work, and any unlisted
        // type falls to default and casts to transactions.
        switch (this.type) {
            case 7: {
                final AllinOne activity = (AllinOne)this.target;
                activity.getClass();
                // Any other result code leaves the screen as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 9: {
                final MainActivity activity = (MainActivity)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 10: {
                final Notifications activity = (Notifications)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 12: {
                final SpDpTp activity = (SpDpTp)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 15: {
                final earn activity = (earn)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 16: {
                final fullsangam activity = (fullsangam)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 17: {
                final group_jodi activity = (group_jodi)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 18: {
                final halfsangam activity = (halfsangam)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 19: {
                final language activity = (language)this.target;
                activity.getClass();
                // A cancelled result, or an unlocked app, shows nothing.
                if (result.getResultCode() == Activity.RESULT_OK && LockApplication.locked) {
                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                    // The session notice is skipped only when the PIN was asked and no MPIN is stored
                    if (!sharedPreferences.getString("is_pin_asked", "").equals("true") || !sharedPreferences.getString("mpin", "").equals("")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.session_msg, null);
                        final View closeButton = (TextView)dialogView.findViewById(R.id.close);
                        final AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(builder, dialogView, false);
                        // The close button gets the dialog and action code 9, so it acts on this
                        // dialog.
                        closeButton.setOnClickListener(new DialogActionListener(activity, dialog, 9));
                        // A transparent window background lets the inflated layout show its own
                        // shape.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    }
                }
                return;
            }
            case 22: {
                final signup activity = (signup)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = result.getData();
                    if (data != null && data.hasExtra("verification") && data.getStringExtra("verification").equals("success")) {
                        (activity.progressDialog = new ProgressDialogHelper(activity)).showProgress();
                        final RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                        // Registration starts only after a RESULT_OK result whose Intent has
                        // verification=success.
                        final Request<?> request = new SignupRequest(activity, app.util.UrlBuilder.buildUrl(new StringBuilder(), AppConfig.baseUrl, "register"), new SignupResponseListener(activity), new SignupErrorListener(activity));
                        // Zero initial timeout, with Volley's default retry count and backoff
                        // multiplier.
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        queue.add(request);
                    }
                }
                return;
            }
            case 23: {
                final single_panna_bulk activity = (single_panna_bulk)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 24: {
                final starline_timings activity = (starline_timings)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 25: {
                final thankyou activity = (thankyou)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            default: {
                final transactions activity = (transactions)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
        }
    }
    
    @Override
    public final void onResponse(final Object value) {
        final Wallet wallet = (Wallet)this.target;
        final String response = (String)value;
        // Progress is hidden first, so a parse failure still leaves the screen usable.
        wallet.progressDialog.dismissProgress();
        Log.e("edsa", "efsdc" + response);
        try {
            final JSONObject jsonResponse = new JSONObject(response);
            // The answer's balance is stored and shown, so the page is not left at an older one.
            if (jsonResponse.has("wallet")) {
                wallet.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", jsonResponse.getString("wallet")).apply();
                wallet.balanceText.setText("\u20b9" + AppConfig.getWalletBalance(wallet));
            }
            final ArrayList<String> amounts = new ArrayList<String>();
            final ArrayList<String> remarks = new ArrayList<String>();
            final ArrayList<String> dates = new ArrayList<String>();
            // A missing "data" array throws here, after any wallet balance has been saved, and
            // leaves the transaction list unchanged.
            final JSONArray data = jsonResponse.getJSONArray("data");
            for (int i = 0; i < data.length(); ++i) {
                final JSONObject entry = data.getJSONObject(i);
                amounts.add(entry.getString("amount"));
                remarks.add(entry.getString("remark"));
                dates.add(entry.getString("date"));
            }
            // The lists are filled as amount, remark, date, but the adapter takes them as remarks,
            // amounts, dates.
            final TransactionAdapter adapter = new TransactionAdapter(remarks, amounts, dates);
            wallet.transactionsView.setLayoutManager(new GridLayoutManager(wallet, 1));
            wallet.transactionsView.setAdapter(adapter);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            wallet.progressDialog.dismissProgress();
        }
    }
    
    @Override
    public final Object e() {
        ((b6.j_2)this.target).i.v();
        return null;
    }
    
    @Override
    public final void onErrorResponse(final VolleyError error) {
        switch (this.type) {
            case 14: {
                final deposit_money activity = (deposit_money)this.target;
                activity.getClass();
                error.printStackTrace();
                activity.progressDialog.dismissProgress();
                // Both error branches behave the same and differ only in the activity they cast to.
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                final ledger activity = (ledger)this.target;
                activity.getClass();
                error.printStackTrace();
                activity.progressDialog.dismissProgress();
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
    
    @Override
    public final void onSuccess(final Object o) {
        // Decides whether the subscriber's f method runs, using an explicit setting first and a
        // config value second.
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
        final j9.d0_2 subscriber = (j9.d0_2)o;
        final FirebaseMessaging.a_2 holder = firebaseMessaging.g;
        boolean enabled;
        synchronized (holder) {
            // holder.a() runs under the holder's lock before c is read.
            holder.a();
            final Boolean explicitValue = holder.c;
            // An explicit non-null value wins; only when it is null is the config value read,
            // under the config's own lock while the holder lock is still held.
            if (explicitValue != null) {
                enabled = explicitValue;
            }
            else {
                final p8.d_2 instance = holder.this$0.a;
                instance.a();
                final i9.a_2 config = instance.g.get();
                synchronized (config) {
                    enabled = config.b;
                }
            }
        }
        // When the setting is false, the subscriber is left untouched.
        if (enabled) {
            subscriber.f();
        }
    }
    
    @Override
    public final void onComplete(final Task task) {
        // Every branch runs on completion whatever the task's outcome.
        switch (this.type) {
            case 6: {
                ((ScheduledFuture<?>)this.target).cancel(false);
                return;
            }
            case 8:
                ((DelhiJodiMarkets)this.target).prefs.edit().putString("delhi", "0").apply();
                return;
            default:
                ((Settings)this.target).preferences.edit().putString("all", "0").apply();
                return;
        }
    }
    
    /**
     * The type must match the target's class for the callback that will fire.
     */
    public DispatchListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
}
