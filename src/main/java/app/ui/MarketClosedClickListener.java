/*
 * Opens an informational dialog for one row of a MarketAdapter when that row is tapped. It fills
 * the market name, result and bid labels from the adapter's ids and names lists at the stored
 * position. The dialog is cancelable, and its submit view is handed to DialogDismissListener2
 * along with this dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;

public final class MarketClosedClickListener implements View.OnClickListener {
    public final MarketAdapter owner;
    /**
     * Captured when the listener is created. If the adapter's lists become shorter afterwards, the
     * get calls below throw IndexOutOfBoundsException.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        MarketAdapter adapter = this.owner;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.market_close_starline, null);

        TextView resultView = (TextView)dialogView.findViewById(R.id.open_result);
        TextView bidView = (TextView)dialogView.findViewById(R.id.open_bid);
        TextView marketNameView = (TextView)dialogView.findViewById(R.id.market_name);
        View closeView = (TextView)dialogView.findViewById(R.id.submit);

        marketNameView.setText(adapter.ids.get(this.position));
        resultView.setText(adapter.names.get(this.position));
        bidView.setText(adapter.names.get(this.position));
        builder.setView(dialogView);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The click listener is attached after show. A tap cannot be handled before this line
        // runs, because both run on the main thread.
        closeView.setOnClickListener(new DialogDismissListener2(dialog, 8));
    }

    public MarketClosedClickListener(MarketAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
