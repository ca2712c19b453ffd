/*
 * Handles the server's answer to a chat file upload made through ChatFileUploader. It closes the
 * upload dialog first, then decodes the raw bytes as UTF-8 JSON. A true "success" passes the
 * unchanged body and the uploader's parameter map to the callback. A missing or false "success",
 * or a body that is not JSON, shows a toast instead.
 */
package app.upload;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ChatFileUploader;
import app.ui.ResultCallback;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/**
 * Answer to a chat file upload: closes the upload dialog; on success hands the answer and the
 * uploader's parameters to the callback, otherwise shows the backend's message.
 */
public final class UploadResponseListener implements Response.Listener<NetworkResponse> {
    public final ChatFileUploader uploader;
    public final ProgressDialog progressDialog;
    public final ResultCallback callback;
    public final int kind;

    public UploadResponseListener(ChatFileUploader uploader, ProgressDialog progressDialog, ResultCallback callback, int kind) {
        this.uploader = uploader;
        this.progressDialog = progressDialog;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        // Dismissed before parsing, so the dialog closes whatever the outcome, the JSON failure
        // path included.
        progressDialog.dismiss();
        String body = new String(response.data, StandardCharsets.UTF_8);
        Log.e("upload", body);
        try {
            JSONObject json = new JSONObject(body);
            if (json.optBoolean("success", false)) {
                callback.onResult(body, uploader.params);
            } else {
                // The text falls back from "msg" to "error" to a fixed message, e.g.
                // {"success":false,"error":"too big"} shows "too big".
                Toast.makeText(uploader.context, json.optString("msg", json.optString("error", "Upload failed")), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(uploader.context, "Upload failed", Toast.LENGTH_SHORT).show();
        }
    }
}
