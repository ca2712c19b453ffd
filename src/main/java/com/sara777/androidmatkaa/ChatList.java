/*
 * Chat list screen. On every resume it fetches the conversations with a GET and shows them through
 * ChatListAdapter in a recycler. The "is_admin" preference decides whether the send-to-all
 * controls appear. A message to all users is posted with the same request and response classes as
 * loading. onMessageSent then toasts and loads the list again.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.ui.AppConfig;
import app.ui.ChatItem;
import app.ui.ChatListAdapter;
import app.ui.ChatListRefreshListener;
import app.ui.ChatListRequest;
import app.ui.ChatResponseHandler;
import app.ui.ClickActionListener;
import app.ui.ProgressDialogHelper;

/**
 * The chat conversations (a user's own with support; every user's for an admin), a way to start
 * a new one, and for admins a message to all users.
 */
public class ChatList extends LockedScreen {
    /**
     * The same list instance is handed to the adapter, so it has to be changed in place; replacing
     * the field would leave the adapter showing the old list.
     */
    public ArrayList<ChatItem> chatItems = new ArrayList<>();
    public ChatListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    // The two option rows that the menu button fades in and out.
    public LinearLayout layoutTop;
    public LinearLayout layoutBottom;
    public boolean isOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_list);
        recyclerView = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swipe);
        layoutTop = findViewById(R.id.layout_top);
        layoutBottom = findViewById(R.id.layout_bottom);
        adapter = new ChatListAdapter(this, chatItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new ChatListRefreshListener(this));
        // Read once at creation; a later change to the flag only shows once the screen is created
        // again.
        boolean admin = getSharedPreferences("cuevasoft", MODE_PRIVATE).getInt("is_admin", 0) == 1;
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        findViewById(R.id.new_chat).setOnClickListener(new ClickHandler(4, this));
        findViewById(R.id.menu).setOnClickListener(new ClickDispatcher2(1, this));
        findViewById(R.id.start_chat).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.send_all_option).setOnClickListener(new ClickDispatcher(2, this));
        View sendAll = findViewById(R.id.send_all);
        sendAll.setOnClickListener(new DispatchClickListener(3, this));
        // Only an admin can write to all users.
        sendAll.setVisibility(admin ? View.VISIBLE : View.GONE);
        // Both option rows start hidden until the menu button shows them.
        layoutTop.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        // Non-admins also lose the option that leads to the send-all control, not just the control
        // itself.
        if (!admin) {
            findViewById(R.id.send_all_option).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list after returning from a chat or the start
        // screen.
        loadChats();
    }

    public void loadChats() {
        // The swipe spinner stops at once; the progress dialog is the loading signal from here on.
        swipeRefresh.setRefreshing(false);
        ProgressDialogHelper progress = new ProgressDialogHelper(this);
        progress.showProgress();
        // A new request queue is made for each call; the handler gets the dialog so it can close
        // it when the answer arrives.
        Volley.newRequestQueue(this).add(new ChatListRequest(this, Request.Method.GET, AppConfig.baseUrl + "conversations",
                null, new ChatResponseHandler(this, progress)));
    }

    public void sendMessage(String message) {
        ProgressDialogHelper progress = new ProgressDialogHelper(this);
        progress.showProgress();
        // The message is posted to the send_to_all endpoint with the same request and handler
        // classes as loading, so one handler serves both answers.
        Volley.newRequestQueue(this).add(new ChatListRequest(this, Request.Method.POST, AppConfig.baseUrl + "conversations/send_to_all",
                message, new ChatResponseHandler(this, progress)));
    }

    public void onMessageSent() {
        Toast.makeText(this, "Message sent to all users", Toast.LENGTH_SHORT).show();
        // Loads again so the list reflects the conversations after the broadcast.
        loadChats();
    }
}
