package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * Lists the users found by ChatStart's search; a tapped row starts or opens the chat with that
 * user. It renders rows from the given list, so changes to that list show only after the adapter
 * is notified.
 */
public final class ChatSearchAdapter extends RecyclerView.Adapter {
    public final ChatCallbacks callbacks;
    public ArrayList<ChatItem> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public ChatSearchAdapter(ArrayList<ChatItem> arrayList, ChatCallbacks chatCallbacks) {
        this.items = arrayList;
        this.callbacks = chatCallbacks;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int i) {
        View itemView = androidx.activity.DialogHelpers.inflate(view, R.layout.conversation_layout, view, false);
        return new ChatViewHolder(itemView);
    }

    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView lastMsgView;
        public final LinearLayout chatView;

        public ChatViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.lastMsgView = (TextView) view.findViewById(R.id.lastmsg);
            this.chatView = (LinearLayout) view.findViewById(R.id.chat);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        chatViewHolder.nameView.setText(this.items.get(i).name + " ( " + this.items.get(i).detail + " )");
        chatViewHolder.lastMsgView.setText(this.items.get(i).lastMessage);
        // The listener captures the position at bind time. A row moved without rebinding would
        // report its old index.
        chatViewHolder.chatView.setOnClickListener(new MessageClickListener(this, i, 0));
        // Unread conversations are shown in bold on a tinted background.
        if (this.items.get(i).unread) {
            TextView textView = chatViewHolder.lastMsgView;
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            chatViewHolder.chatView.setBackgroundColor(Color.parseColor("#ffecec"));
            return;
        }
        TextView textView2 = chatViewHolder.lastMsgView;
        textView2.setTypeface(textView2.getTypeface(), Typeface.NORMAL);
        chatViewHolder.chatView.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
