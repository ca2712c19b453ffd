/*
 * Turns a chat list reply into rows: a JSON array body replaces chatItems on the ChatList, and the
 * adapter is then told to redraw. An error reply shows the server's "error" text. When that text
 * marks an expired session, the handler clears the stored preferences and opens the splash screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the Response.ErrorListener and the Response.Listener for one ChatList screen. Every path that
 * returns normally dismisses the shared progress helper.
 */
public final class ChatResponseHandler
        implements Response.ErrorListener, Response.Listener {

    public final ChatList chatList;
    public final ProgressDialogHelper progress;

    public ChatResponseHandler(ChatList chatList, ProgressDialogHelper progress) {
        this.chatList = chatList;
        this.progress = progress;
    }

    @Override // Response.Listener
    public final void onResponse(Object res) {
        // The cast assumes a string request; any other response type throws ClassCastException.
        String response = (String) res;
        ChatList screen = chatList;
        Log.e("response", response);
        progress.dismissProgress();
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Cleared only after the array parses, so a malformed body leaves the previous rows in
            // place. If one element is not an object, the loop stops partway, the list is left
            // partly rebuilt and the adapter is not notified.
            screen.chatItems.clear();
            for (int i = 0; jsonArray.length() > i; i++) {
                // An element whose "message" is this exact text answers a send to all users and
                // fires onMessageSent; any other element is a conversation
                // {chat_id,name,detail,last_message,unread} and becomes a row.
                if (jsonArray.getJSONObject(i).optString("message")
                        .equals("Message sent to all users")) {
                    screen.onMessageSent();
                } else {
                    JSONObject conversation = jsonArray.getJSONObject(i);
                    ChatItem item = new ChatItem();
                    // The key "chat_id" is tried first, then "id"; when both are absent, optString
                    // yields an empty string.
                    item.chatId = conversation.optString("chat_id", conversation.optString("id"));
                    item.name = conversation.optString("name");
                    // detail falls back to "mobile" in the same way.
                    item.detail = conversation.optString("detail", conversation.optString("mobile"));
                    item.lastMessage = conversation.optString("last_message");
                    // A positive number or a JSON true counts as unread: 3 gives true, while 0 or
                    // false gives false. optInt returns 0 for a boolean and optBoolean returns
                    // false for a number, so each form is caught by one of the two tests.
                    item.unread = conversation.optInt("unread", 0) > 0 || conversation.optBoolean("unread", false);
                    screen.chatItems.add(item);
                }
            }
            // Called once after the loop, even for an empty array, and in that case the list shows
            // no rows.
            screen.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            progress.dismissProgress();
        }
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        ChatList screen = chatList;
        // networkResponse is null for failures with no HTTP reply, such as a timeout or no
        // connection; then only the stack trace is printed.
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // new String(byte[]) decodes the body with the platform default charset.
                JSONObject jsonObject = new JSONObject(new String(error.networkResponse.data));
                Toast.makeText(screen, jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                // Only the exact text "Session expired" logs the user out, and it clears every
                // stored value under "cuevasoft", not just the session.
                if (jsonObject.getString("error").equals("Session expired")) {
                    screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .apply();
                    // ChatList itself is not finished here.
                    screen.startActivity(new Intent(screen, splash.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        error.printStackTrace();
        // Dismissed on every error, including those whose body could not be parsed.
        progress.dismissProgress();
    }
}
