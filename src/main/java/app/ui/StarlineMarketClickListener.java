/*
 * Click handler for a starline market row. It opens starline_timings and passes the adapter's item
 * at the stored position as the "market" extra; the position is fixed when the listener is
 * created.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.starline_timings;

public final class StarlineMarketClickListener implements View.OnClickListener
{
    public final StarlineMarketAdapter adapter;
    public final int position;

    public StarlineMarketClickListener(StarlineMarketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

@Override
  public final void onClick(View view) {
    adapter.context.startActivity(new Intent(adapter.context, starline_timings.class).putExtra("market", adapter.items.get(position)));
}

}
