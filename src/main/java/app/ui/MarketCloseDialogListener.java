package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;

public final class MarketCloseDialogListener implements View.OnClickListener {
    public final MarketTimingAdapter host;
    public final int position;

    public MarketCloseDialogListener(MarketTimingAdapter marketTimingAdapter, int position) {
        this.host = marketTimingAdapter;
        this.position = position;
    }

    /**
     * Builds a fresh dialog on every tap from the market at position. That index is fixed when the
     * listener is created, so it must still match the adapter's lists.
     */
    @Override
    public void onClick(View view) {
        MarketTimingAdapter marketTimingAdapter = this.host;
        AlertDialog.Builder builder = new AlertDialog.Builder(marketTimingAdapter.context);
        // With no root the inflated view gets no parent layout params; the dialog supplies its own
        // window.
        View viewInflate = LayoutInflater.from(marketTimingAdapter.context).inflate(R.layout.market_close_starline, null);
        TextView textView = (TextView) viewInflate.findViewById(R.id.open_result);
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.open_bid);
        TextView textView3 = (TextView) viewInflate.findViewById(R.id.market_name);
        View button = (TextView) viewInflate.findViewById(R.id.submit);
        // market_name shows the name; both result fields take the key at the same index.
        textView3.setText(marketTimingAdapter.names.get(this.position));
        textView.setText(marketTimingAdapter.timings.get(this.position));
        textView2.setText(marketTimingAdapter.timings.get(this.position));
        builder.setView(viewInflate);
        builder.setCancelable(true);
        // The window is only available after create(). A transparent background lets the layout's
        // own shape show instead of the default dialog frame.
        AlertDialog alertDialogCreate = builder.create();
        alertDialogCreate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialogCreate.show();
        // The submit listener is attached after show(). It is bound to this dialog, and cancelable
        // means back or an outside tap also closes it.
        button.setOnClickListener(new DialogDismissListener2(alertDialogCreate, 5));
    }
}
