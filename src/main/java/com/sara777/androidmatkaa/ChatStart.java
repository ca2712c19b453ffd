/*
 * User search screen for starting a chat. The search field's key listener gets this screen as its
 * ChatCallbacks and runs the search, whose results belong in searchResultsView.
 * ClickActionListener with code 2 handles the back button.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import app.ui.ChatCallbacks;
import app.ui.ClickActionListener;
import app.ui.SearchKeyListener;

/**
 * Starting a chat: search users by name or mobile (Enter), then tap one to open the chat.
 */
public class ChatStart extends LockedScreen implements ChatCallbacks {
    public static int count;
    public EditText searchInput;
    public RecyclerView searchResultsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_start);
        searchInput = findViewById(R.id.search);
        searchResultsView = findViewById(R.id.recyclerview);
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 2));
    }
}
