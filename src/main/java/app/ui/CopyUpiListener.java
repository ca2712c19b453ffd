/*
 * Copies one UPI ID from a ManualPaymentAdapter to the system clipboard when the view is clicked,
 * then shows a short toast. The position is fixed when the listener is created, and the adapter's
 * upiIds list is read at that index when the click happens.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyUpiListener implements View.OnClickListener {
    public final ManualPaymentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager)this.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("UPI ID", this.adapter.upiIds.get(this.position)));
        Toast.makeText(this.adapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public CopyUpiListener(ManualPaymentAdapter manualPaymentAdapter, int position) {
        this.adapter = manualPaymentAdapter;
        this.position = position;
    }
}
