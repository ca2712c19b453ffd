/*
 * Starts ChatScreen for the list row this listener was made for, passing that row's chatId under
 * the chat_id extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.ChatScreen;

public final class ChatOpenClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final int position;

    public ChatOpenClickListener(ChatListAdapter chatListAdapter, int position) {
        this.adapter = chatListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatListAdapter chatListAdapter = this.adapter;
        // Throws NullPointerException here if the adapter is null.
        chatListAdapter.getClass();
        Context context = chatListAdapter.context;
        // The position is looked up in the adapter's current chat list at click time.
        context.startActivity(new Intent(context, ChatScreen.class).putExtra("chat_id", chatListAdapter.chats.get(this.position).chatId));
    }
}
