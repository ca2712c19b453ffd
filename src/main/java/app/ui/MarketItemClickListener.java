/*
 * Click handler for one row of MarketResultAdapter. It inflates the market_close layout, fills it
 * from the adapter's lists at this row's position, builds a cancelable dialog with a transparent
 * window and shows it, and puts a listener on the submit button.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;

public final class MarketItemClickListener implements View.OnClickListener {
    public final MarketResultAdapter adapter;
    /**
     * Index into the adapter's lists, fixed when the row is bound, so the lists must not shrink
     * before the click.
     */
    public final int position;

    public MarketItemClickListener(MarketResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MarketResultAdapter adapter = this.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.market_close, null);
        TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
        TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
        TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
        TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
        TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
        TextView submit = (TextView) dialogView.findViewById(R.id.submit);
        // names, result and close_time are read at the same position, so they must be parallel
        // and each longer than position.
        marketName.setText(adapter.names.get(this.position));
        // Both open fields show the row's result, and both close fields below show its close_time.
        openResult.setText(adapter.result.get(this.position));
        openBid.setText(adapter.result.get(this.position));
        closeResult.setText(adapter.close_time.get(this.position));
        closeBid.setText(adapter.close_time.get(this.position));
        builder.setView(dialogView);
        // Cancelable, so Back closes the dialog without going through submit.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The listener is attached after show(), but within this same UI-thread callback, so no
        // submit tap is handled in between.
        submit.setOnClickListener(new AlertCloseListener(dialog, 5));
    }
}
