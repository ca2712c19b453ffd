/*
 * Forwards each swipe-to-refresh gesture on the chat list to ChatList.loadChats, which does all of
 * the reloading.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sara777.androidmatkaa.ChatList;

/**
 * SwipeRefresh listener for the chat list: reloads it.
 */
public final class ChatListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatList chatList;

    public ChatListRefreshListener(ChatList chatList) {
        this.chatList = chatList;
    }

    @Override
    public void onRefresh() {
        chatList.loadChats();
    }
}
