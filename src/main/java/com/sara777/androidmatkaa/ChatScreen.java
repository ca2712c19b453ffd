/*
 * Chat screen for one conversation. Messages show in a recycler stacked from the bottom and load
 * incrementally: the "after" parameter is the count already held, so each load asks only for
 * messages past those. Send posts the trimmed text. Attach picks any file type and uploads it with
 * the chat id, and this screen, as the ResultCallback, then loads again. Load answers go to
 * ResponseHandler and RequestErrorListener with code 6.
 */
package com.sara777.androidmatkaa;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.ResponseHandler;
import app.click.DispatchClickListener;
import app.ui.AppConfig;
import app.ui.ChatAdapter;
import app.ui.ChatFileUploader;
import app.ui.ChatMessage;
import app.ui.ChatRequest;
import app.ui.ChatSendListener;
import app.ui.ChatSendRequest;
import app.ui.ProgressDialogHelper;
import app.ui.ResultCallback;

/**
 * One chat: its messages (text, image, audio, video), a text box, and file attachments.
 */
public class ChatScreen extends LockedScreen implements ResultCallback {
    public static int count;
    public static int w0;
    // The conversation shown; "" until the first answer names it (a user's own chat).
    public String chatId = "";
    public TextView titleView;
    public TextView emptyText;
    public EditText messageInput;
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public ChatAdapter adapter;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<String> filePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onFilePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_screen);
        if (getIntent().hasExtra("chat_id")) {
            chatId = getIntent().getStringExtra("chat_id");
        }
        titleView = findViewById(R.id.title);
        emptyText = findViewById(R.id.empty);
        messageInput = findViewById(R.id.message);
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new ChatAdapter(this, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages in view at the bottom.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new DispatchClickListener(4, this));
        findViewById(R.id.send).setOnClickListener(v -> sendMessage());
        findViewById(R.id.attach).setOnClickListener(v -> filePicker.launch("*/*"));
        loadMessages();
    }

    // Loads the messages after those already shown (all of them the first time).
    public void loadMessages() {
        ProgressDialogHelper progress = new ProgressDialogHelper(this);
        progress.showProgress();
        // Uri.encode escapes the id for the path; with 12 messages held the query is ?after=12.
        Volley.newRequestQueue(this).add(new ChatRequest(this,
                AppConfig.baseUrl + "conversations/chat/" + Uri.encode(chatId) + "?after=" + messages.size(),
                new ResponseHandler(this, 6, progress), new RequestErrorListener(this, 6, progress)));
    }

    public void onMessagesLoaded() {
        // The empty notice shows only while no message has been loaded.
        emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void sendMessage() {
        // Trimmed so that a message of only spaces counts as empty and is refused.
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter message", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialogHelper progress = new ProgressDialogHelper(this);
        progress.showProgress();
        // ChatSendListener gets this screen and the dialog and handles the answer.
        Volley.newRequestQueue(this).add(new ChatSendRequest(this, AppConfig.baseUrl + "conversations/send", text,
                new ChatSendListener(this, progress)));
    }

    public void onFilePicked(Uri uri) {
        // The content picker returns null when it is closed without a choice.
        if (uri == null) {
            return;
        }
        ChatFileUploader uploader = new ChatFileUploader(this);
        // The chat id goes with the upload; before the first answer names the chat it is sent as
        // "".
        uploader.params.put("chat_id", chatId);
        uploader.upload(uri, this);
    }

    // A file was uploaded: show it with the other new messages.
    @Override
    public void onResult(String result, HashMap params) {
        // The upload answer and parameters are not used; loading from the current count fetches
        // the new file message.
        loadMessages();
    }
}
