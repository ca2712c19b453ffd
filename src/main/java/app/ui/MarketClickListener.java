/*
 * Click handler for a market row of BazarMarketAdapter. It picks the target activity from the
 * adapter's market string and passes on the clicked market's name, the adapter's number list and
 * the market string as game. The values fullsangam, halfsangam and crossing have their own
 * screens; any other value opens betting.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.betting;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.halfsangam;

// BazarMarketAdapter — navigate to the correct activity for the clicked market.
public final class MarketClickListener implements View.OnClickListener {
    public final BazarMarketAdapter adapter;
    public final int position;

    public MarketClickListener(BazarMarketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (adapter.market) {
            case "fullsangam" ->
                    intent = new Intent(adapter.context, fullsangam.class).putExtra("market", adapter.names.get(position).replace(" ", "_"));
            case "halfsangam" ->
                    intent = new Intent(adapter.context, halfsangam.class).putExtra("market", adapter.names.get(position).replace(" ", "_"));
            case "crossing" ->
                    intent = new Intent(adapter.context, crossing.class).putExtra("market", adapter.names.get(position).replace(" ", "_"));
            default ->
                    intent = new Intent(adapter.context, betting.class).putExtra("market", adapter.names.get(position).replace(" ", "_"));
        }
        // The extras that every branch shares are added once here, so the switch only fixes the
        // target class and the market name.
        adapter.context.startActivity(intent.putExtra("list", adapter.numberList).putExtra("game", adapter.market).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
