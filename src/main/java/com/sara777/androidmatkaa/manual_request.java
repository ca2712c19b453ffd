/*
 * Gathers the proof of a payment, with the amount filled in from the intent when one is passed.
 * The image button opens the system content picker. onImagePicked copies the whole chosen file
 * into memory, keeps it as base64 in imageData and previews it. submitRequest shows a progress
 * dialog and queues a request to "manual_request", built with this activity. The inputs and
 * imageData are public fields on the activity, and no field is checked here before sending.
 */
package com.sara777.androidmatkaa;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.lion47.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.AppConfig;
import app.ui.ClickActionListener;
import app.ui.ManualDepositRequest;
import app.ui.ManualDepositSuccessListener;
import app.ui.ManualRequestErrorListener;
import app.ui.ProgressDialogHelper;

/**
 * The proof of a manual payment: amount, transaction id, a note and an optional screenshot.
 */
public class manual_request extends LockedScreen {
    public EditText amountInput;
    public EditText transactionIdInput;
    public EditText noteInput;
    public ImageView imagePreview;
    // The chosen screenshot as base64 text; "" while none is chosen (the screenshot is optional).
    public String imageData = "";
    public ProgressDialogHelper progressDialog;
    /**
     * GetContent hands back the chosen Uri, or null when the user leaves the picker without
     * choosing.
     */
    public ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_request);
        amountInput = findViewById(R.id.amount);
        transactionIdInput = findViewById(R.id.transaction_id);
        noteInput = findViewById(R.id.note);
        imagePreview = findViewById(R.id.image);
        if (getIntent().hasExtra("amount")) {
            amountInput.setText(getIntent().getStringExtra("amount"));
        }
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 7));
        findViewById(R.id.pick_image).setOnClickListener(v -> imagePicker.launch("image/*"));
        findViewById(R.id.submit).setOnClickListener(v -> submitRequest());
    }

    public void onImagePicked(Uri uri) {
        // A cancelled pick keeps any screenshot that was chosen earlier.
        if (uri == null) {
            return;
        }
        // The resource block closes the stream on every path. If openInputStream returns null, the
        // read throws NullPointerException, which the RuntimeException branch catches.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP gives one line without line breaks. The whole file is held in memory as
            // bytes and then as text.
            imageData = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // The preview is set only after a full read, so the preview and imageData change
            // together; on failure both keep their earlier values.
            imagePreview.setImageURI(uri);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
        }
    }

    public void submitRequest() {
        // A new dialog is made for each submit, and the field points at the latest one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.showProgress();
        Volley.newRequestQueue(this).add(new ManualDepositRequest(this, AppConfig.baseUrl + "manual_request",
                new ManualDepositSuccessListener(this), new ManualRequestErrorListener(this)));
    }
}
