/*
 * Tests the support chat screens against Backend. Two accounts are created: a user, whose session
 * goes into the "cuevasoft" preferences, and an admin. The other side of a chat is written through
 * real HTTP requests to AppConfig.baseUrl by send and upload. Screens are read through row, which
 * waits until a RecyclerView holds the item and has a view holder for it. Attachments come in by
 * answering the ACTION_GET_CONTENT chooser with a Uri to a cached file, while durations and video
 * frames are supplied through the Robolectric media shadows. Native graphics mode makes bitmaps
 * hold real pixels, so drawn colours can be checked.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lion47.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import app.ui.AppConfig;
import app.ui.LockApplication;
import backend.Backend;

/** Chat with support: the conversations, starting one, and a conversation's texts and attachments. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest extends BackendTest {
    /**
     * ADMIN is the number the start-chat search looks up.
     */
    static final String MOBILE = "9876543210", ADMIN = "9000000009";
    /**
     * Session tokens from Backend; send and upload take one of them to act as that side of a chat.
     */
    String session, admin;

    @Before
    public void logIn() {
        // Chat needs no balance, so the wallet starts at 0.
        session = Backend.addUser(MOBILE, "Ravi", "secret", 0);
        admin = Backend.addAdmin(ADMIN, "Support Desk", "admin");
        // is_admin is stored as 0, so the screens run as the plain user.
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("session", session)
                .putString("mobile", MOBILE).putString("name", "Ravi").putInt("is_admin", 0).commit();
        LockApplication.locked = false;
    }

    @After
    public void relock() {
        LockApplication.locked = true;
    }

    @Test
    public void chatListShowsConversationsAndRefreshes() throws Exception {
        // An empty chat_id starts a new conversation, and its id is returned for the reply.
        String chatId = send(session, "", "Hi");
        send(admin, chatId, "Hello, how can we help?");
        ChatList list = Robolectric.buildActivity(ChatList.class).setup().get();
        // The only conversation shows up as row 0.
        View row = row(list.recyclerView, 0);
        assertEquals("Support ( Admin )", text(row, R.id.name));
        assertEquals("Hello, how can we help?", text(row, R.id.lastmsg));
        // Unread: tinted.
        assertEquals(Color.parseColor("#ffecec"), ((ColorDrawable) row.findViewById(R.id.chat).getBackground()).getColor());

        // This arrives after the list has loaded, so only a refresh can show it.
        send(admin, chatId, "Are you there?");
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter
        // for it. Calling the listener directly stands in for a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeRefresh)).onRefresh();
        // The row is looked up again on each poll, because the refresh may bind a different view.
        idleUntil(() -> text(row(list.recyclerView, 0), R.id.lastmsg).equals("Are you there?"));
    }

    @Test
    public void startChatSearchesSupportAndOpensTheConversation() throws Exception {
        ChatList list = Robolectric.buildActivity(ChatList.class).setup().get();
        list.findViewById(R.id.new_chat).performClick();
        ChatStart start = open(ChatStart.class, nextStarted(list));
        search(start, "nobody");
        // The unknown text finds no one, and the screen reports it with a toast.
        idleUntil(() -> "No user found".equals(ShadowToast.getTextOfLatestToast()));

        search(start, ADMIN);
        View found = row(start.searchResultsView, 0);
        // A search result shows the admin's name followed by the number in brackets.
        assertEquals("Support Desk ( " + ADMIN + " )", text(found, R.id.name));
        found.findViewById(R.id.chat).performClick();
        Intent next = nextStarted(start);
        assertEquals(ChatScreen.class.getName(), next.getComponent().getClassName());
        // ChatStart closes itself once it opens the conversation.
        assertTrue(start.isFinishing());
        // Sending into the passed chat_id lands in the user's messages, which proves the id is a
        // real conversation.
        send(session, next.getStringExtra("chat_id"), "Hi");
        assertEquals("Hi", Backend.chatMessages(MOBILE).get(0).content);
    }

    @Test
    public void conversationShowsMessagesAndSendsText() throws Exception {
        String chatId = send(session, "", "Hi");
        send(admin, chatId, "Hello, how can we help?");
        ChatList list = Robolectric.buildActivity(ChatList.class).setup().get();
        row(list.recyclerView, 0).findViewById(R.id.chat).performClick();
        ChatScreen chat = open(ChatScreen.class, nextStarted(list));
        // Row 0 is the user's "Hi", and row 1 is the admin's reply.
        assertEquals("Hello, how can we help?", text(row(chat.recyclerView, 1), R.id.messageTextView));

        chat.findViewById(R.id.send).performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        // The empty send reached nothing, so only the two earlier messages exist.
        assertEquals(2, Backend.chatMessages(MOBILE).size());

        ((EditText) chat.findViewById(R.id.message)).setText("My deposit is pending");
        chat.findViewById(R.id.send).performClick();
        // Sending is asynchronous, so the test waits for the third message to appear.
        idleUntil(() -> chat.messages.size() == 3);
        assertEquals("My deposit is pending", text(row(chat.recyclerView, 2), R.id.messageTextView));
        assertEquals("My deposit is pending", Backend.chatMessages(MOBILE).get(2).content);
        // The input is cleared after a send.
        assertEquals("", chat.messageInput.getText().toString());
    }

    @Test
    public void conversationSendsImageAudioAndVideo() throws Exception {
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class).setup().get();
        // Opened with no extras, the screen gets its chat id asynchronously, and attachments wait
        // for it.
        idleUntil(() -> !chat.chatId.isEmpty());
        // The file's content is "photo", which is fetched back from the attachment URL further
        // down.
        attach(chat, file("photo.png"));
        idleUntil(() -> chat.messages.size() == 1);
        Uri clip = file("clip.mp3");
        // The duration is in milliseconds: 75000 ms is 75 s, shown as "1:15".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(chat, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        attach(chat, clip);
        idleUntil(() -> chat.messages.size() == 2);
        Uri movie = file("movie.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(chat, movie), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // Frame times are in microseconds, so this is the frame at 1 s. It is what makes the
        // video's thumb non-empty.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(chat, movie), 1000000,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        attach(chat, movie);
        idleUntil(() -> chat.messages.size() == 3);

        List<Backend.Message> sent = Backend.chatMessages(MOBILE);
        // The types are joined in sending order.
        assertEquals("image audio video", sent.get(0).type + " " + sent.get(1).type + " " + sent.get(2).type);
        assertEquals("1:15", sent.get(1).duration);
        assertFalse(sent.get(2).thumb.isEmpty());
        assertEquals("photo", get(AppConfig.baseUrl + sent.get(0).url));
        assertEquals(View.VISIBLE, row(chat.recyclerView, 0).findViewById(R.id.imgView).getVisibility());
        assertEquals("1:15", text(row(chat.recyclerView, 1), R.id.running_time));
        assertEquals(View.VISIBLE, row(chat.recyclerView, 2).findViewById(R.id.videoView).getVisibility());
    }

    @Test
    public void imageOpensFullSize() throws Exception {
        // The admin uploads a PNG into a chat the user started, so the image is row 1.
        upload(admin, send(session, "", "Receipt?"), "image.png", "image/png", Base64.getDecoder().decode(RED_PNG));
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class).setup().get();
        View photo = row(chat.recyclerView, 1);
        // The attachment is decoded and drawn, which can be checked because graphics are native.
        assertEquals(Color.RED, drawnColor(photo.findViewById(R.id.imageAttachmentImageView)));
        photo.findViewById(R.id.imgView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The full-size image sits in a view the dialog shows.
        assertTrue(dialog.findViewById(R.id.image).isShown());
    }

    @Test
    public void audioClipPlaysAndPauses() throws Exception {
        // The file's content is its own name, which is enough for the shadow player.
        String url = upload(admin, send(session, "", "Voice note?"), "audio.mpeg", "audio/mpeg");
        // MediaInfo takes a duration of 8000 ms and a preparation delay of 0; the player's media
        // is keyed by the full attachment URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.baseUrl + url), new ShadowMediaPlayer.MediaInfo(8000, 0));
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class).setup().get();
        View clip = row(chat.recyclerView, 1);
        clip.findViewById(R.id.ivPlayPause).performClick();
        // Preparing is asynchronous, so the test waits until playback has started.
        idleUntil(() -> chat.adapter.player.isPlaying());
        // The seek bar's maximum is the clip's duration.
        assertEquals(8000, ((SeekBar) clip.findViewById(R.id.sbProgress)).getMax());
        assertEquals(R.drawable.pauseico, shadowOf(((android.widget.ImageView) clip.findViewById(R.id.ivPlayPause)).getDrawable()).getCreatedFromResId());

        clip.findViewById(R.id.ivPlayPause).performClick();
        // A second tap pauses the clip and swaps the icon back to play.
        assertFalse(chat.adapter.player.isPlaying());
        assertEquals(R.drawable.playico, shadowOf(((android.widget.ImageView) clip.findViewById(R.id.ivPlayPause)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoOpensInThePlayer() throws Exception {
        String url = upload(admin, send(session, "", "Video?"), "video.mp4", "video/mp4");
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class).setup().get();
        row(chat.recyclerView, 1).findViewById(R.id.videoView).performClick();
        Intent next = nextStarted(chat);
        // The full URL, with baseUrl in front of the relative attachment path, is passed on to the
        // player.
        assertEquals(AppConfig.baseUrl + url, next.getStringExtra("video_url"));
        PlayerActivity player = open(PlayerActivity.class, next);
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(AppConfig.baseUrl + url, video.getVideoURIString());
        // The player starts the video on opening.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    // ---- helpers ----

    /** Sends a text as the holder of the token would from another device; answers the chat id. */
    static String send(String token, String chatId, String message) throws Exception {
        // Only the message is URL-encoded; the chat id goes in as it is.
        String body = "chat_id=" + chatId + "&message=" + URLEncoder.encode(message, "UTF-8");
        return new JSONObject(request("conversations/send", token, "application/x-www-form-urlencoded", body.getBytes(StandardCharsets.UTF_8)))
                .getString("id");
    }

    /** Uploads a file into a chat as the holder of the token; answers its attachment URL. */
    static String upload(String token, String chatId, String name, String type) throws Exception {
        return upload(token, chatId, name, type, name.getBytes(StandardCharsets.UTF_8));
    }

    static String upload(String token, String chatId, String name, String type, byte[] content) throws Exception {
        // The multipart boundary, which must not appear inside any part.
        String b = "----seed";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The chat_id and session fields come first, then the file part with its filename and
        // type; a blank line separates the headers from the raw bytes.
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"chat_id\"\r\n\r\n" + chatId + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"session\"\r\n\r\n" + token + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\nContent-Type: " + type
                + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(content);
        // The closing boundary ends with "--".
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // The response's attachment_url is relative, so callers put AppConfig.baseUrl in front of
        // it.
        return new JSONObject(request("chat_upload", token, "multipart/form-data; boundary=" + b, body.toByteArray()))
                .getString("attachment_url");
    }

    static String request(String path, String token, String type, byte[] body) throws Exception {
        // setDoOutput makes the connection send a request body, so it is a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
        connection.setDoOutput(true);
        // The token travels in this header, and upload also repeats it as the session field.
        connection.setRequestProperty("X-Session-Token", token);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        // getInputStream throws an IOException on an HTTP error status, so a refused request fails
        // the test.
        return get(connection);
    }

    static String get(String url) throws Exception {
        return get((HttpURLConnection) new URL(url).openConnection());
    }

    static String get(HttpURLConnection connection) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        connection.getInputStream().transferTo(out);
        return out.toString("UTF-8");
    }

    /** A file on the device whose content is its name without the extension. */
    static Uri file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The content is the name up to its first dot; a name with no dot throws
        // StringIndexOutOfBoundsException.
        Files.write(file.toPath(), name.substring(0, name.indexOf('.')).getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    /** Taps attach and picks the file in the chooser. */
    static void attach(Activity chat, Uri file) {
        chat.findViewById(R.id.attach).performClick();
        // The attach tap must ask for a result with ACTION_GET_CONTENT.
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Delivers the file as if it had been picked in the chooser.
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
    }

    static void search(ChatStart start, String text) {
        start.searchInput.setText(text);
        // Only the key-down of Enter is sent, and that alone starts the search.
        start.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The row of a list at a position once the list shows it. */
    static View row(RecyclerView list, int position) {
        // First waits until the adapter holds the position.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Scrolling makes the list bind a view holder for a row that may sit off screen.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
