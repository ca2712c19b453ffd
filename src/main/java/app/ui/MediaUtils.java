package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for chat uploads: a media duration as text, and a video frame saved as a thumbnail.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * Milliseconds as "m:ss", e.g. 75000 gives "1:15".
     */
    public static String formatDuration(long durationMs) {
        // Integer division drops the leftover milliseconds, so 75999 gives "1:15" as well.
        long seconds = durationMs / 1000;
        // The English locale keeps the digits the same whatever the device language. Minutes are
        // not capped: 3600000 gives "60:00".
        return String.format(java.util.Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Saves the frame as a JPEG in the cache directory; null if it cannot be written.
     */
    public static Uri saveThumbnail(Context context, Bitmap bitmap) {
        // The timestamp makes each save a new file. Two saves in the same millisecond write to the
        // same file.
        File file = new File(context.getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
