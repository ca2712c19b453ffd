/*
 * Shows and hides a blocking loading dialog for one activity. showProgress builds a new untitled,
 * non-cancelable dialog with a transparent window and an animated image loaded by Glide.
 * dismissProgress closes the dialog created most recently.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lion47.R;

public final class ProgressDialogHelper {
    public Dialog progressDialog;
    public final AppCompatActivity activity;

    /**
     * Each call replaces progressDialog, so a dialog from an earlier call that is still showing
     * can no longer be dismissed through this helper.
     */
    public final void showProgress() {
        AppCompatActivity activity = this.activity;
        this.progressDialog = new Dialog(activity);
        Dialog dialog = this.progressDialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(R.layout.progress);
        ImageView imageView = this.progressDialog.findViewById(R.id.custom_loading_imageView);
        // Load the animated loading drawable into the dialog's image view
        com.bumptech.glide.Glide.with(activity).load(R.drawable.loadgid).into(imageView);
        this.progressDialog.show();
    }

    /**
     * Call this only after showProgress has run at least once. Until then progressDialog is null
     * and this throws NullPointerException.
     */
    public final void dismissProgress() {
        this.progressDialog.dismiss();
    }

    public ProgressDialogHelper(AppCompatActivity activity) {
        this.activity = activity;
    }
}
