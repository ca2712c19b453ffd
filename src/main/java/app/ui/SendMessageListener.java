/*
 * Send button for the ChatList message dialog: it closes the dialog, then passes the typed text to
 * ChatList.sendMessage.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.sara777.androidmatkaa.ChatList;

public final class SendMessageListener implements android.view.View.OnClickListener {

    public final ChatList chatList;

    public final AlertDialog dialog;

    public final EditText input;

    public SendMessageListener(ChatList chatList, AlertDialog alertDialog, EditText editText) {
        this.chatList = chatList;
        this.dialog = alertDialog;
        this.input = editText;
    }

    @Override
    public final void onClick(android.view.View view) {
        ChatList screen = chatList;
        // The dialog closes before the check, so an empty entry leaves only a toast and the text
        // has to be typed again.
        dialog.dismiss();
        EditText editText = input;
        // Whitespace is not trimmed, so a message made only of spaces is still passed to
        // sendMessage.
        if (editText.getText().toString().equals("")) {
            Toast.makeText(screen, "Please enter message", Toast.LENGTH_SHORT).show();
        } else {
            screen.sendMessage(editText.getText().toString());
        }
    }
}
