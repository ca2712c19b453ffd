/*
 * Adapts a shared list of ChatItem rows to conversation_layout views in a RecyclerView.
 * onCreateViewHolder inflates a row and caches its name, last-message and container views in a
 * ChatViewHolder. onBindViewHolder fills those views from the item at the position and attaches a
 * MessageClickListener that carries this adapter and that position. The constructor keeps the
 * caller's list itself rather than a copy, and stores the callbacks object for the row listeners
 * to use.
 */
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

    public ChatSearchAdapter(ArrayList<ChatItem> items, ChatCallbacks callbacks) {
        this.items = items;
        this.callbacks = callbacks;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.DialogHelpers.inflate(parent, R.layout.conversation_layout, parent, false);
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // The title reads "name ( detail )". For example, name "A" and detail "12" give "A ( 12
        // )", and a null detail prints as "null".
        chatViewHolder.nameView.setText(this.items.get(position).name + " ( " + this.items.get(position).detail + " )");
        chatViewHolder.lastMsgView.setText(this.items.get(position).lastMessage);
        // A new listener is made on every bind, so a recycled row always carries the position it
        // now shows.
        chatViewHolder.chatView.setOnClickListener(new MessageClickListener(this, position, 0));
        // Unread conversations are shown in bold on a tinted background.
        if (this.items.get(position).unread) {
            TextView lastMessage = chatViewHolder.lastMsgView;
            lastMessage.setTypeface(lastMessage.getTypeface(), Typeface.BOLD);
            chatViewHolder.chatView.setBackgroundColor(Color.parseColor("#ffecec"));
            // The return skips the read-row styling below, so each row gets exactly one of the two
            // looks.
            return;
        }
        // Views are recycled, so the read branch must set its own style and white background.
        // Otherwise a row that once showed an unread item would keep the tint.
        TextView lastMessage = chatViewHolder.lastMsgView;
        lastMessage.setTypeface(lastMessage.getTypeface(), Typeface.NORMAL);
        chatViewHolder.chatView.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
