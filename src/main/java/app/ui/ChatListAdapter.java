/*
 * Binds a list of ChatItem conversations to conversation_layout rows in a RecyclerView.
 * onCreateViewHolder inflates a row, and ChatViewHolder keeps its three views. onBindViewHolder
 * fills in the name, detail and last message, and styles unread rows. The adapter reads the list
 * it was given, so a caller that changes that list must notify the adapter itself.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.lion47.R;

import java.util.ArrayList;

public final class ChatListAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list by plain assignment, so the caller and
     * the adapter share one list.
     */
    public ArrayList<ChatItem> chats = new ArrayList<>();

    public final Context context;

    public static final class ChatViewHolder
            extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public final android.widget.LinearLayout chatRow;

        public final android.widget.TextView lastMessage;

        public final android.widget.TextView name;

        public ChatViewHolder(View itemView) {
            super(itemView);
            this.name = (android.widget.TextView) itemView.findViewById(R.id.name);
            this.lastMessage = (android.widget.TextView) itemView.findViewById(R.id.lastmsg);
            this.chatRow = (android.widget.LinearLayout) itemView.findViewById(R.id.chat);
        }
    }

    public ChatListAdapter(Context context, ArrayList<ChatItem> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return chats.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // Rendered as "name ( detail )"; for example, name "Support" and detail "123" give
        // "Support ( 123 )".
        chatViewHolder
                .name
                .setText(
                        this.chats.get(position).name
                                + " ( "
                                + this.chats.get(position).detail
                                + " )");
        chatViewHolder.lastMessage.setText(this.chats.get(position).lastMessage);
        // A new listener is made on each bind with the current position, so a recycled row never
        // keeps an earlier item's position.
        chatViewHolder.chatRow.setOnClickListener(new ChatOpenClickListener(this, position));
        android.widget.LinearLayout chatRow = chatViewHolder.chatRow;
        // The typeface and the background are both set on every bind. Rows are recycled, and a
        // reused unread row would otherwise keep its bold text and its "#ffecec" background.
        String background = "#ffffff";
        if (this.chats.get(position).unread) {
            android.widget.TextView lastMessage = chatViewHolder.lastMessage;
            lastMessage.setTypeface(lastMessage.getTypeface(), Typeface.BOLD);
            background = "#ffecec";
        } else {
            android.widget.TextView lastMessage = chatViewHolder.lastMessage;
            lastMessage.setTypeface(lastMessage.getTypeface(), Typeface.NORMAL);
        }
        chatRow.setBackgroundColor(Color.parseColor(background));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Every row is a ChatViewHolder; onBindViewHolder relies on this when it casts the holder.
        return new ChatViewHolder(
                androidx.activity.DialogHelpers.inflate(
                        parent, R.layout.conversation_layout, parent, false));
    }
}
