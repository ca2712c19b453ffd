/*
 * Handles more callbacks for one object chosen by kind, with a target and an extra whose types
 * depend on kind. invoke only checks its Callback argument. execute runs inside a sync section for
 * an upload worker: it either checks for pending events or records dropped counts. onResponse
 * handles Volley string responses for idea submission, chat creation, chat loading, bid placement
 * and starting a deposit. Server replies are JSON, most carry a "success" flag, and failures go to
 * the AppConfig error handlers.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.AppConfig;
import app.ui.ChatMessage;
import app.ui.ClickActionListener;
import app.ui.DepositCancelListener;
import app.ui.ProgressDialogHelper;

import com.android.volley.Response;
import com.lion47.R;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.ChatStart;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.deposit_money;

import events.ListenerRegistry;

import java.util.Map;
import java.util.Set;

import metrics.DropReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sync.SyncGuard;

import transport.EventContext;

import uploads.UploadWorker;

/**
 * Which interface method is called decides which kinds make sense, so kind 4 only has meaning for
 * execute and kinds 6 to 9 only for onResponse.
 */
public final class ResponseHandler implements ListenerRegistry.Event, SyncGuard.Section, Response.Listener {
    // Selects which callback body runs for the shared callback methods.
    public final int kind;
    public final Object target;
    /**
     * For execute it is an EventContext (kind 4) or a Map; for onResponse it is a
     * ProgressDialogHelper (kinds 6 and 7), a Context (kind 8) or an app-name String (default).
     */
    public final Object extra;

    /**
     * The order here is target, kind, extra, which differs from ListenerAdapter's (kind, target).
     */
    public ResponseHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object value) {
        // All four branches are the same: each throws if value is null or not a Callback, and
        // otherwise does nothing.
        int a = this.kind;
        if (a == 0) {
            Callback getCallback2 = (Callback) value;
            getCallback2.getClass();
        } else if (a == 1) {
            Callback getCallback2 = (Callback) value;
            getCallback2.getClass();
        } else if (a == 2) {
            Callback getCallback2 = (Callback) value;
            getCallback2.getClass();
        } else {
            Callback getCallback2 = (Callback) value;
            getCallback2.getClass();
        }
    }

    @Override
    public final Object execute() {
        int a = this.kind;
        Object t = this.target;
        Object extra2 = this.extra;

        // Kind 4 returns the boolean from hasPendingEvents for the given context; every other kind
        // returns null after recording drops.
        if (a == 4) {
            UploadWorker worker = (UploadWorker) t;
            EventContext context = (EventContext) extra2;
            return worker.eventStore.hasPendingEvents(context);
        } else {
            UploadWorker worker = (UploadWorker) t;
            Map map = (Map) extra2;
            worker.getClass();
            // Each entry's key is a String and its value an Integer count. For example, {"x"=3}
            // becomes recordDropped(3L, INVALID_PAYLOD, "x"). An entry of another type throws a
            // ClassCastException after the earlier entries have already been recorded.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                worker.healthRecorder.recordDropped(((Integer) entry.getValue()).longValue(), DropReport.Reason.INVALID_PAYLOD, (String) entry.getKey());
            }
            return null;
        }
    }

    @Override
    public final void onResponse(Object value) {
        // A success clears the input; a refusal goes to the error handler.
        if (kind == 9) {
            SubmitIdea activity = (SubmitIdea) target;
            String response = (String) value;
            activity.progressHelper.dismissProgress();
            try {
                JSONObject json = new JSONObject(response);
                if (json.getBoolean("success")) {
                    activity.ideaInput.setText("");
                    Toast.makeText(activity, "Idea received by our team", Toast.LENGTH_SHORT).show();
                } else {
                    AppConfig.handleErrorResponse(activity, json);
                }
            } catch (JSONException e) {
                // If the reply is valid JSON but has no boolean "success", the second parse works
                // and it goes to handleErrorResponse; text that is not JSON shows the server
                // error.
                e.printStackTrace();
                activity.progressHelper.dismissProgress();
                try {
                    AppConfig.handleErrorResponse(activity, new JSONObject(response));
                } catch (JSONException e2) {
                    AppConfig.showServerError(activity);
                }
            }
        } else if (kind == 7) {
            // Kind 7 opens ChatScreen with the returned id as "chat_id" and finishes ChatStart. On
            // a parse failure the user stays on ChatStart with the dialog closed.
            ChatStart activity = (ChatStart) target;
            ProgressDialogHelper helper = (ProgressDialogHelper) extra;
            String response = (String) value;
            Log.e("response", response);
            helper.dismissProgress();
            try {
                JSONObject json = new JSONObject(response);
                activity.startActivity(new Intent(activity, ChatScreen.class).putExtra("chat_id", json.getString("id")));
                activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
                helper.dismissProgress();
            }
        } else if (kind == 6) {
            ChatScreen activity = (ChatScreen) target;
            ProgressDialogHelper helper = (ProgressDialogHelper) extra;
            String response = (String) value;
            Log.e("response", response);
            helper.dismissProgress();
            try {
                JSONObject json = new JSONObject(response);
                // An id the screen already holds is kept, so only the first response sets it.
                if (activity.chatId.isEmpty()) {
                    activity.chatId = json.getString("id");
                }
                // Only when the stored is_admin value is 1 does the title show the chat user as
                // "mobile ( name )".
                if (activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getInt("is_admin", 0) == 1) {
                    JSONObject user = json.getJSONObject("user");
                    activity.titleView.setText(user.getString("mobile") + " ( " + user.getString("name") + " )");
                }
                JSONArray messages = json.getJSONArray("messages");
                // Messages are appended to the existing list, not swapped in. Each message needs
                // all seven fields; if one is missing, the earlier messages stay added but the
                // adapter is not notified.
                for (int i = 0; messages.length() > i; i++) {
                    JSONObject message = messages.getJSONObject(i);
                    activity.messages.add(new ChatMessage(message.getString("content"),
                            message.getInt("is_from_admin") == 1, message.getString("attachment_url"),
                            message.getString("attachment_type"), message.getString("formatted_time"),
                            message.getString("thumbnail"), message.getString("duration")));
                }
                activity.adapter.notifyDataSetChanged();
                // size() - 1 is the index of the last message, so the list scrolls to the newest
                // one.
                activity.recyclerView.scrollToPosition(activity.messages.size() - 1);
                activity.onMessagesLoaded();
            } catch (JSONException e) {
                e.printStackTrace();
                helper.dismissProgress();
            }
        } else if (kind == 8) {
            // For kind 8 the target is the dialog helper and extra is the Context used for prefs,
            // dialogs and errors.
            ProgressDialogHelper helper = (ProgressDialogHelper) target;
            Context context = (Context) extra;
            String response = (String) value;
            Log.e("edsa", "efsdc" + response);
            helper.dismissProgress();
            try {
                JSONObject json = new JSONObject(response);
                if (json.getBoolean("success")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.bid_success, null);
                    TextView submit = view.findViewById(R.id.submit);
                    SharedPreferences.Editor edit = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                    // The new wallet balance from the reply is saved before the success dialog
                    // appears.
                    edit.putString("wallet", json.getString("wallet"));
                    edit.apply();
                    builder.setView(view);
                    builder.setCancelable(true);
                    Dialog dialog = builder.create();
                    // The window background is made transparent, so only the inflated bid_success
                    // layout is drawn.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    submit.setOnClickListener(new ClickActionListener(context, 7));
                } else {
                    AppConfig.handleErrorResponse(context, json);
                }
            } catch (JSONException e) {
                try {
                    AppConfig.handleErrorResponse(context, new JSONObject(response));
                } catch (JSONException e2) {
                    AppConfig.showServerError(context);
                }
                helper.dismissProgress();
            }
        } else {
            // By default the target is a deposit_money screen and extra is the name of the app the
            // payment goes through.
            deposit_money activity = (deposit_money) target;
            String appName = (String) extra;
            String response = (String) value;
            activity.progressDialog.dismissProgress();
            try {
                JSONObject json = new JSONObject(response);
                if (json.getBoolean("success")) {
                    // hash is stored before startUpiPayment is called.
                    activity.hash = json.getString("hash");
                    // ".00" is appended to the typed amount, so "500" is sent as "500.00". The app
                    // name is passed through as the third argument.
                    activity.paymentGateway.startUpiPayment(activity, activity.amountInput.getText().toString() + ".00", appName);
                } else {
                    // A refusal shows the server's "msg" text in a cancelable dialog whose Okay
                    // button is handled by DepositCancelListener.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setMessage(json.getString("msg"));
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setNegativeButton("Okay", new DepositCancelListener(activity));
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged and the dialog closed; the user sees no
                // message.
                e.printStackTrace();
                activity.progressDialog.dismissProgress();
            }
        }
    }
}
