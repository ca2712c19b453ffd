/*
 * Row click handler that shows a cancelable dialog for one market, filling the name from the
 * adapter's names and both time fields from the timings entry at the stored position, then wiring
 * the submit view to close it.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;

public final class MarketCloseDialogListener implements View.OnClickListener {
    public final MarketTimingAdapter adapter;
    public final int position;

    public MarketCloseDialogListener(MarketTimingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MarketTimingAdapter adapter = this.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.market_close_starline, null);
        TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
        TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
        TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
        View button = (TextView) dialogView.findViewById(R.id.submit);
        marketName.setText(adapter.names.get(this.position));
        // openResult and openBid both receive the same timings entry, so they always show
        // identical text.
        openResult.setText(adapter.timings.get(this.position));
        openBid.setText(adapter.timings.get(this.position));
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The listener needs the dialog instance, so it can only be attached after create().
        button.setOnClickListener(new DialogDismissListener2(dialog, 5));
    }
}
