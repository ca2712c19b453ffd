/*
 * A Glide listener tied to one loading bar. It hides the bar whether the image loads or fails.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a chat image's loading bar once the image has loaded or failed; Glide still sets the image.
 */
public final class ImageLoadingListener implements RequestListener<Drawable> {
    public final ProgressBar loadingBar;

    public ImageLoadingListener(ProgressBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadingBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its normal handling, such as applying an error
        // placeholder if one is set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loadingBar.setVisibility(View.GONE);
        // Returning false here leaves Glide to set the drawable on the target.
        return false;
    }
}
