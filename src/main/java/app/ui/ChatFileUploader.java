/*
 * Uploads one chat attachment chosen by URI as a multipart POST to the chat_upload endpoint while
 * a progress dialog is shown. upload reads the whole file into fileBytes and works out a MIME
 * type. For audio or video it fills duration, and for video other than video/3gpp it fills
 * thumbnailUri from a saved frame. Those fields, plus params that the screen may fill before
 * calling, are read later by the request's getParams and getFiles when Volley builds the body. The
 * response goes to UploadResponseListener with the dialog and the caller's ResultCallback, and
 * failures go to DialogErrorListener.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.listeners.DialogErrorListener;
import app.upload.UploadResponseListener;

public class ChatFileUploader {
    public final Context context;
    /**
     * Raw map of extra form fields; getParams copies all of it into the request when the body is
     * built.
     */
    public final HashMap params = new HashMap();
    /**
     * Stays "" for files that are neither audio nor video. For media it becomes the formatted
     * duration, or null if none could be read.
     */
    public String duration = "";
    public byte[] fileBytes = null;
    /**
     * Set only for video types other than video/3gpp; getFiles adds a thumbnail part whenever it
     * is non-null.
     */
    public Uri thumbnailUri;

    /**
     * The URI must have a scheme, since that scheme is compared directly. The dialog is shown on
     * the given context before any work starts.
     */
    public void upload(Uri uri, ResultCallback callback) {
        // Show progress dialog
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Uploading, Please wait...");
        progressDialog.show();

        String detectedType;

        // Content URIs take the resolver's type; other URIs fall back to the extension, so
        // "clip.MP4" gives "mp4" and then "video/mp4".
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cR = context.getContentResolver();
            detectedType = cR.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            detectedType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        // Unknown types become application/octet-stream, which later names the part
        // "file.application/octet-stream".
        String mimeType = detectedType == null ? "application/octet-stream" : detectedType;


        // Convert InputStream to byte array
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            // Convert to a byte array
            fileBytes = byteArrayOutputStream.toByteArray();


        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // For audio or video, extract duration and maybe create a thumbnail
        if (mimeType.startsWith("audio/") || mimeType.startsWith("video/")) {
            Map<String, Object> metadata = new HashMap<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                // If this throws, the outer catch leaves metadata empty, so duration becomes null
                // and no thumbnail is kept.
                retriever.setDataSource(context, uri);

                // Get duration
                try {
                    // Duration errors are caught here on their own, so a bad value still lets the
                    // thumbnail step run.
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (durationStr != null) {
                        long durationMs = Long.parseLong(durationStr);
                        if (durationMs > 0 && durationMs < 1000)
                            durationMs *= 10;

                        metadata.put("duration", MediaUtils.formatDuration(durationMs));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Try to get a thumbnail (only for video)
                if (mimeType.startsWith("video/") && !mimeType.equals("video/3gpp")) {
                    // Try to get a thumbnail (just one frame)
                    Bitmap bitmap = retriever.getFrameAtTime(
                            1000000,// 1st second (in microseconds)
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    );

                    if (bitmap != null) {
                        // The frame is saved through MediaUtils and only the returned Uri is kept,
                        // so the bitmap can be recycled right after.
                        Uri thumbPath = MediaUtils.saveThumbnail(context, bitmap);
                        metadata.put("thumbnail", thumbPath);
                        bitmap.recycle();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // metadata has no "duration" key when extraction failed, so this sets null rather than
            // keeping "".
            duration = (String) metadata.get("duration");
            if (mimeType.startsWith("video/") && !mimeType.equals("video/3gpp"))
                thumbnailUri = (Uri) metadata.get("thumbnail");
        }

        Log.e("thumbnailPath", "ext is - " + thumbnailUri);
        // getParams puts duration again after copying params, so the field's value at send time is
        // what goes out.
        params.put("duration", duration);

        // Set up the upload request
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        Request<?> multipartRequest = new MultipartRequest(
                AppConfig.baseUrl + "chat_upload",
                new UploadResponseListener(this, progressDialog, callback, 3),
                new DialogErrorListener(18, progressDialog)
        ) {
            @Override
            public Map<String, String> getParams() {
                // Built fresh on each call. Because session and duration are put after putAll,
                // they replace any same-named entries from params.
                HashMap<String, String> params1 = new HashMap<>();
                // The uploader's params (the chat_id the screen set, and the duration) go first.
                params1.putAll(params);
                // The session is read from shared preferences at send time and is null when none
                // is stored.
                params1.put(
                        "session",
                        context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null)
                );
                params1.put("duration", duration);
                return params1;
            }

            @Override
            public Map<String, FilePart> getFiles() {
                HashMap<String, FilePart> files = new HashMap<>();
                Log.e("fileExtension", "ext is - " + mimeType);
                // Generate the file name
                String fileName;

                // Determine file name based on the file type
                if (mimeType.startsWith("image/")) {
                    // The six-character "image/", "audio/" and "video/" prefixes are cut off:
                    // "image/png" gives "image.png" and "audio/mpeg" gives "audio.mpeg". Other
                    // types keep the whole MIME string after "file.".
                    fileName = "image." + mimeType.substring(6);
                } else if (mimeType.startsWith("audio/") || mimeType.equals("video/3gpp")) {
                    fileName = "audio." + mimeType.substring(6);
                } else if (mimeType.startsWith("video/")) {
                    fileName = "video." + mimeType.substring(6);
                } else {
                    fileName = "file." + mimeType;
                }

                // The saved thumbnail is read back from its Uri into memory and sent as a JPEG
                // part named with the current time in milliseconds.
                if (thumbnailUri != null && !thumbnailUri.equals("")) {

                    try (InputStream inputStream = context.getContentResolver().openInputStream(thumbnailUri)) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                        byte[] buffer = new byte[1024];
                        int bytesRead;

                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            byteArrayOutputStream.write(buffer, 0, bytesRead);
                        }

                        // Convert to a byte array
                        byte[] thumbBytes = byteArrayOutputStream.toByteArray();

                        String thumb = "thumb_" + System.currentTimeMillis() + ".jpg";
                        files.put("thumbnail", new FilePart(thumb, thumbBytes, "image/jpeg"));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                // The main part always goes under "file", with the bytes read in upload and the
                // detected type.
                files.put("file", new FilePart(fileName, fileBytes, mimeType));
                return files;
            }
        };
        // Timeout of 300000 ms, which is 5 minutes, with Volley's default retry count and backoff
        // multiplier.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(multipartRequest);
    }

    public ChatFileUploader(Context context) {
        this.context = context;
    }
}
