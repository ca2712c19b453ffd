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

import app.callbacks2.ErrorHandler;
import app.callbacks2.ResponseHandler;

/**
 * Action 0 opens a chat from a ChatListAdapter row. Any other value shows a NotificationAdapter
 * message in a dialog.
 */
public class MessageClickListener implements View.OnClickListener {
    private final int action;
    private final RecyclerView.d_2 adapter;
    private final int index;

    /**
     * The adapter must match the action: a wrong pairing fails with a ClassCastException on click.
     */
    public MessageClickListener(
            RecyclerView.d_2 recyclerView,
            int position,
            int action
            ) {
        this.action = action;
        this.adapter = recyclerView;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        Context context;
        switch (action) {
            case 0:
                ChatListAdapter chatAdapter = (ChatListAdapter) adapter;
                String chatID = chatAdapter.chats.get(index).chatId;

                // The adapter's context must be a ChatStart activity.
                ChatStart activity = (ChatStart) chatAdapter.context;

                ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
                progressDialogHelper.showProgress();

                x3.o queue = y3.k_2.a(activity.getApplicationContext());
                // Both handlers get the same progress helper, so whichever runs can close the
                // dialog opened above.
                ChatSessionRequest iRequest = new ChatSessionRequest(
                        activity,
                        ApiConstants.baseUrl + "/conversations/findChat/" + chatID,
                        new ResponseHandler(activity, 7, progressDialogHelper),
                        new ErrorHandler(activity, 8, progressDialogHelper)
                );
                iRequest.z = new x3.f_2(0);
                queue.a(iRequest);
                break;
            default:
                NotificationAdapter adapter1 = (NotificationAdapter) adapter;

                AlertDialog.Builder builder = new AlertDialog.Builder(context = adapter1.context);
                View view = LayoutInflater.from(context).inflate(R.layout.notification_msg, null);
                TextView msg = view.findViewById(R.id.msg);
                Dialog notifyDialog = androidx.activity.p_2.i(builder, view, true);
                msg.setText(adapter1.messages.get(index));

                // The transparent window background leaves only the inflated layout's own
                // background visible.
                notifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                notifyDialog.show();
                break;
        }

    }
}
