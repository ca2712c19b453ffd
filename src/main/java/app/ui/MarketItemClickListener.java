package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;

/**
 * Shows the market_close dialog for the tapped row of the result list.
 */
public final class MarketItemClickListener implements View.OnClickListener {
    public final MarketResultAdapter adapter;
    public final int position;

    public MarketItemClickListener(MarketResultAdapter marketResultAdapter, int i) {
        this.adapter = marketResultAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MarketResultAdapter marketResultAdapter = this.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(marketResultAdapter.context);
        View inflate = LayoutInflater.from(marketResultAdapter.context).inflate(R.layout.market_close, null);
        TextView textView = (TextView) inflate.findViewById(R.id.open_result);
        TextView textView2 = (TextView) inflate.findViewById(R.id.open_bid);
        TextView textView3 = (TextView) inflate.findViewById(R.id.close_result);
        TextView textView4 = (TextView) inflate.findViewById(R.id.close_bid);
        TextView textView5 = (TextView) inflate.findViewById(R.id.market_name);
        TextView textView6 = (TextView) inflate.findViewById(R.id.submit);
        // names, result and close_time are read at the same position, so they must be parallel
        // and each longer than position.
        textView5.setText(marketResultAdapter.names.get(this.position));
        // The result fills both open fields and the close time fills both close fields.
        textView.setText(marketResultAdapter.result.get(this.position));
        textView2.setText(marketResultAdapter.result.get(this.position));
        textView3.setText(marketResultAdapter.close_time.get(this.position));
        textView4.setText(marketResultAdapter.close_time.get(this.position));
        builder.setView(inflate);
        // A cancelable dialog can also be closed with Back, not only through submit.
        builder.setCancelable(true);
        AlertDialog create = builder.create();
        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        create.show();
        // The submit view gets its listener after show, bound to this dialog.
        textView6.setOnClickListener(new AlertCloseListener(create, 5));
    }
}
