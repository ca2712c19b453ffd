/*
 * Opens a dialog showing the image of the chat message at the stored position. ChatAdapter's
 * context and messages are read at tap time. The image loads through Glide from AppConfig.baseUrl
 * joined to the message's filePath.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lion47.R;

/**
 * Shows the tapped chat image large, in a dialog.
 */
public final class ImageItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final int position;

    public ImageItemClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        View imageDialogView = LayoutInflater.from(context).inflate(R.layout.image_view, null);
        ImageView imageView = imageDialogView.findViewById(R.id.image);
        // The URL is plain concatenation, so filePath must be relative to baseUrl. For example,
        // "uploads/a.jpg" is appended directly to it.
        Glide.with(context).load(AppConfig.baseUrl + adapter.messages.get(position).filePath).into(imageView);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(context), imageDialogView, true);
        // The transparent window background leaves only the image_view layout visible, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
