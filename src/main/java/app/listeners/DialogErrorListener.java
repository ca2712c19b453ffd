/*
 * Volley error callback for a chat file upload. It closes the ProgressDialog it was given and
 * takes the toast's context from that same dialog, so it needs no separate screen reference.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed chat file upload: closes the upload dialog and says so.
 */
public final class DialogErrorListener implements Response.ErrorListener {
    public final int kind;
    public final ProgressDialog progressDialog;

    public DialogErrorListener(int kind, ProgressDialog progressDialog) {
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        progressDialog.dismiss();
        Toast.makeText(progressDialog.getContext(), "Upload failed, check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
