/*
 * Each DispatchHandler carries an int type and a target object, and one instance serves as
 * whichever callback its creator registers it for. Every callback method casts the target to the
 * class its branch expects and acts on it. Activity results reload a screen or finish a login.
 * Volley responses are parsed into screen content, and SQLite, frame-timing and task callbacks
 * forward to the target. The type must match the target's class for the callback that fires, or
 * the cast throws a ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.bazar;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.notice;
import com.sara777.androidmatkaa.single_bet;

import java.util.ArrayList;

import app.ui.AppConfig;
import app.ui.ResultHistoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchHandler implements m1.n_2.a_2, m1.f_2, b2.i_2.c_2.a_2, d6.b_2.a_2, c6.o.a_2, OnCompleteListener, ActivityResultCallback<ActivityResult>, Response.Listener, Response.ErrorListener
{
    /**
     * Selects the branch in methods that switch on it; methods without a switch ignore it.
     */
    public final int type;
    /**
     * Cast per branch to the object the callback acts on; nothing here checks it against type, so
     * the creator must pair them.
     */
    public final Object target;
    
    /**
     * Derives two timing fields on the target from the display's refresh rate, or marks both with
     * one fixed value when no display is given.
     */
    public final void a(final Display display) {
        final b2.i_2 releaseHelper = (b2.i_2)this.target;
        releaseHelper.getClass();
        long offsetNs;
        // Example at 60 Hz: 1.0E9 / 60 casts to 16666666 ns, stored in k; 16666666 * 80 / 100
        // gives 13333332 ns, stored in l.
        if (display != null) {
            offsetNs = (releaseHelper.k = (long)(1.0E9 / display.getRefreshRate())) * 80L / 100L;
        }
        else {
            m1.o.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // The same value goes into both k and l here, so neither keeps a figure from an
            // earlier display.
            offsetNs = -9223372036854775807L;
            releaseHelper.k = -9223372036854775807L;
        }
        releaseHelper.l = offsetNs;
    }
    
    @Override
    public final void accept(final Object o) {
        // Type 2 hands the stored exception to the element passed in; every other type reaches the
        // default branch.
        switch (this.type) {
            case 2: {
                final Exception ex = (Exception)this.target;
                ((t1.f_2.a_2)o).e(ex);
                return;
            }
            default: {
                final y2.j_2 owner = (y2.j_2)this.target;
                final y2.b_2 element = (y2.b_2)o;
                owner.getClass();
                final long value = element.b;
                owner.getClass();
                throw null;
            }
        }
    }
    
    @Override
    public final Object apply(final Object o) {
        // Runs inside the database callback on the database it is given; it returns null because
        // the caller needs no result.
        final c6.o store = (c6.o)this.target;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        store.getClass();
        // The dropped-event rows are deleted before the global state row is updated, and both
        // statements run on the same database.
        sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from store.q.a() is concatenated straight into the SQL text, not bound as a
        // parameter.
        sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.q.a()).execute();
        return null;
    }
    
    @Override
    public final void b(final Object o) {
        // Passes the stored value to the t method of the object supplied by the caller.
        final l1.b_2 value = (l1.b_2)this.target;
        ((j1.d0_2.c_2)o).t(value);
    }
    
    @Override
    public final void onActivityResult(final ActivityResult result) {
        // For every type except 24, a RESULT_OK result calls reload on the target screen; the type
        // only chooses the cast.
        switch (this.type) {
            case 9: {
                final DelhiJodiMarkets activity = (DelhiJodiMarkets)this.target;
                activity.getClass();
                // Other result codes leave the screen unchanged. Any type not listed falls to
                // default and casts to single_bet.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 10: {
                final FamilySangam activity = (FamilySangam)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 12: {
                final OddEven activity = (OddEven)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 14: {
                final SpMotor activity = (SpMotor)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 16: {
                final Videos activity = (Videos)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 18: {
                final bazar activity = (bazar)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 19: {
                final choice_pana_spdp activity = (choice_pana_spdp)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 20: {
                final crossing activity = (crossing)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 22: {
                final funds activity = (funds)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 23: {
                final jodi_bulk activity = (jodi_bulk)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reload();
                }
                return;
            }
            case 24: {
                final login activity = (login)this.target;
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The session is stored only when the returned Intent carries
                    // verification=success.
                    final Intent data = result.getData();
                    if (data != null && data.hasExtra("verification") && data.getStringExtra("verification").equals("success")) {
                        // Each putString is applied separately on one editor, so the four values
                        // reach the "cuevasoft" preferences in this order.
                        final SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                        editor.putString("mobile", activity.mobileInput.getText().toString()).apply();
                        editor.putString("login", "true").apply();
                        editor.putString("name", activity.name).apply();
                        editor.putString("email", activity.email).apply();
                        Intent intent;
                        // An empty username leads to MainActivity; any other value leads to
                        // LoginUsername.
                        if (activity.username.equals("")) {
                            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        }
                        else {
                            intent = new Intent(activity.getApplicationContext(), LoginUsername.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        // Finishing removes the login screen, so Back does not return to it after
                        // a successful verification.
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                final single_bet activity = (single_bet)this.target;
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
        // Type 13 fills the result history list, type 21 shows earn text, and every other type
        // loads notice HTML into a web view.
        switch (this.type) {
            case 13: {
                final ResultHistory resultHistory = (ResultHistory)this.target;
                final String response = (String)value;
                resultHistory.getClass();
                Log.e("res", response);
                // Progress is hidden before parsing, so it is gone whichever path follows.
                resultHistory.progressDialog.dismissProgress();
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    final ArrayList<String> markets = new ArrayList<String>();
                    final ArrayList<String> opens = new ArrayList<String>();
                    final ArrayList<String> closes = new ArrayList<String>();
                    // When the "results" key is missing, the three lists stay empty and an empty
                    // list is shown without error.
                    if (jsonObject.has("results")) {
                        final JSONArray results = jsonObject.getJSONArray("results");
                        // The three lists are filled at the same index for each row, so the
                        // adapter can read a market, open and close triple by position.
                        for (int index = 0; results.length() > index; ++index) {
                            final JSONObject result = results.getJSONObject(index);
                            markets.add(result.getString("market"));
                            opens.add(result.getString("open"));
                            closes.add(result.getString("close"));
                        }
                    }
                    final ResultHistoryAdapter adapter = new ResultHistoryAdapter(markets, opens, closes);
                    resultHistory.resultsView.setLayoutManager(new GridLayoutManager(resultHistory, 1));
                    resultHistory.resultsView.setAdapter(adapter);
                }
                catch (JSONException ex) {
                    // On a parse failure, an empty adapter replaces any earlier list before the
                    // error is reported.
                    final ArrayList<String> markets = new ArrayList<String>();
                    final ArrayList<String> opens = new ArrayList<String>();
                    final ArrayList<String> closes = new ArrayList<String>();
                    final ResultHistoryAdapter adapter = new ResultHistoryAdapter(markets, opens, closes);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, resultHistory.resultsView);
                    resultHistory.resultsView.setAdapter(adapter);
                    ex.printStackTrace();
                    resultHistory.progressDialog.dismissProgress();
                    try {
                        // If the body is not a JSON object at all, this parse fails again and a
                        // server error is shown.
                        AppConfig.handleErrorResponse(resultHistory, new JSONObject(response));
                    }
                    catch (JSONException ex2) {
                        AppConfig.showServerError(resultHistory);
                    }
                }
                return;
            }
            case 21: {
                final earn activity = (earn)this.target;
                final String response = (String)value;
                activity.progressDialog.dismissProgress();
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    // A body without a "data" key throws here, leaves the text unchanged and only
                    // logs the exception.
                    activity.contentText.setText(jsonObject.getString("data"));
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                    activity.progressDialog.dismissProgress();
                }
                return;
            }
            default: {
                final notice activity = (notice)this.target;
                final String response = (String)value;
                activity.progressDialog.dismissProgress();
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    // The HTML in "content" is loaded with a null base URL and UTF-8 encoding.
                    activity.webView.loadDataWithBaseURL(null, jsonObject.getString("content"), "text/html", "utf-8", null);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                    try {
                        // The error handler runs before progress is hidden. If the body is not
                        // JSON, a server error is shown.
                        AppConfig.handleErrorResponse(activity, new JSONObject(response));
                    }
                    catch (JSONException ex2) {
                        AppConfig.showServerError(activity);
                    }
                    activity.progressDialog.dismissProgress();
                }
                return;
            }
        }
    }
    
    @Override
    public final Object e() {
        // Passes each item from target.b.o() to target.c.a along with the value 1, in the order
        // they are returned, and returns null.
        final b6.l_2 target = (b6.l_2)this.target;
        for (final v5.s_2 event : target.b.o()) {
            target.c.a(event, 1);
        }
        return null;
    }
    
    @Override
    public final void onErrorResponse(final VolleyError error) {
        final Wallet wallet = (Wallet)this.target;
        wallet.getClass();
        error.printStackTrace();
        wallet.progressDialog.dismissProgress();
        Toast.makeText(wallet, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void onComplete(final Task task) {
        // Both branches run on completion without checking whether the task succeeded.
        switch (this.type) {
            case 8:
                // Type 8 passes the stored Intent to j9.f0_2.a.
                j9.f0_2.a((Intent)this.target);
                return;
            default:
                ((MainActivity)this.target).prefs.edit().putString("result", "1").apply();
                return;
        }
    }
    
    /**
     * The type must match the target's class for the callback that will fire.
     */
    public DispatchHandler(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
}
