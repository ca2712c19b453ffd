/*
 * Handles row clicks for two list adapters, casting the stored adapter by action, so the action
 * must match the adapter type or the cast fails. The chat path looks up the chat by id on the
 * server behind a progress indicator. The notification path shows the stored message text in a
 * dialog. The index is fixed when the listener is made and must still be valid in the adapter's
 * list at click time.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.ChatStart;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.ResponseHandler;

/**
 * Action 0 opens a chat from a ChatSearchAdapter row. Any other value shows a NotificationAdapter
 * message in a dialog.
 */
public class MessageClickListener implements View.OnClickListener {
    private final int action;
    private final RecyclerView.Adapter adapter;
    private final int index;

    public MessageClickListener(
            RecyclerView.Adapter adapter,
            int index,
            int action
            ) {
        this.action = action;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Context context;
        switch (action) {
            case 0:
                ChatSearchAdapter chatAdapter = (ChatSearchAdapter) adapter;
                String chatID = chatAdapter.items.get(index).chatId;

                // The adapter's callbacks must be a ChatStart activity.
                ChatStart activity = (ChatStart) chatAdapter.callbacks;

                // The same helper goes to both the response and the error handler, so whichever
                // runs has the indicator that was shown.
                ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
                progressDialogHelper.showProgress();

                RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                // The URL is the base URL, "/conversations/findChat/" and the chat id; an id of
                // "42" ends in "/conversations/findChat/42".
                ChatSessionRequest request = new ChatSessionRequest(
                        activity,
                        AppConfig.baseUrl + "/conversations/findChat/" + chatID,
                        new ResponseHandler(activity, 7, progressDialogHelper),
                        new RequestErrorListener(activity, 8, progressDialogHelper)
                );
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                break;
            default:
                NotificationAdapter notificationAdapter = (NotificationAdapter) adapter;

                AlertDialog.Builder builder = new AlertDialog.Builder(context = notificationAdapter.context);
                // Inflated with a null parent, so the layout is attached only when the dialog
                // takes it as its view.
                View view = LayoutInflater.from(context).inflate(R.layout.notification_msg, null);
                TextView msg = view.findViewById(R.id.msg);
                Dialog notifyDialog = androidx.activity.DialogHelpers.createDialog(builder, view, true);
                msg.setText(notificationAdapter.messages.get(index));

                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                notifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                notifyDialog.show();
                break;
        }

    }
}
