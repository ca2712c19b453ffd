package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.lion47.R;

/**
 * Manages one non-cancelable loading dialog for the given activity.
 */
public final class ProgressDialogHelper {
    public Dialog progressDialog;
    public final f.d_2 activity;

    public final void showProgress() {
        f.d_2 activity = this.activity;
        // Each call creates a new Dialog and overwrites the field. An earlier dialog can then no
        // longer be dismissed through this helper.
        this.progressDialog = new Dialog(activity);
        Dialog dialog = this.progressDialog;
        // The window feature must be requested before setContentView.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(R.layout.progress);
        ImageView imageView = (ImageView)this.progressDialog.findViewById(R.id.custom_loading_imageView);
        // Load the animated loading drawable into the dialog's image view
        v4.d_2 target = new v4.d_2(imageView);
        u4.a_2 glideRequest = (com.bumptech.glide.k_2)com.bumptech.glide.b_2.c(activity).g(activity).l(R.drawable.loadgid).i();
        com.bumptech.glide.k_2 transformedRequest = (com.bumptech.glide.k_2)glideRequest.r(l4.k_2.c, new l4.h_2());
        transformedRequest.y(target, transformedRequest);
        this.progressDialog.show();
    }

    /**
     * Throws NullPointerException if showProgress has not run yet.
     */
    public final void dismissProgress() {
        this.progressDialog.dismiss();
    }

    public ProgressDialogHelper(f.d_2 activity) {
        this.activity = activity;
    }
}
