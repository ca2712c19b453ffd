package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * A failed chat file upload: closes the upload dialog and says so.
 */
public final class DialogErrorListener implements reporting.UploadErrorListener {
    public final int kind;
    public final ProgressDialog progressDialog;

    public DialogErrorListener(int kind, ProgressDialog progressDialog) {
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void f(x3.t_2 error) {
        error.printStackTrace();
        progressDialog.dismiss();
        Toast.makeText(progressDialog.getContext(), "Upload failed, check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
