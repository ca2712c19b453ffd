/*
 * Click handler that BazarMarketAdapter puts on closed market rows. It only shows a toast through
 * the adapter's context and starts nothing.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

public final class MarketClosedListener implements View.OnClickListener
{
    public final BazarMarketAdapter adapter;

    public MarketClosedListener(BazarMarketAdapter adapter) {
        this.adapter = adapter;
    }

@Override
    public final void onClick(View v) {
    Toast.makeText(adapter.context, "Market is closed for betting", Toast.LENGTH_SHORT).show();
}

}
