package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.betting;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.halfsangam;

// MarketAdapter2 — navigate to the correct activity for the clicked market.
public final class MarketClickListener implements View.OnClickListener {
    public final MarketAdapter2 gameItem;
    public final int position;

    public MarketClickListener(MarketAdapter2 gameItem, int position) {
        this.gameItem = gameItem;
        this.position = position;
    }

    /**
     * Spaces in the market name become underscores, e.g. "Day Night" becomes "Day_Night". Any game
     * other than fullsangam, halfsangam or crossing opens betting.
     */
    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (gameItem.market) {
            case "fullsangam" ->
                    intent = new Intent(gameItem.context, fullsangam.class).putExtra("market", gameItem.names.get(position).replace(" ", "_"));
            case "halfsangam" ->
                    intent = new Intent(gameItem.context, halfsangam.class).putExtra("market", gameItem.names.get(position).replace(" ", "_"));
            case "crossing" ->
                    intent = new Intent(gameItem.context, crossing.class).putExtra("market", gameItem.names.get(position).replace(" ", "_"));
            default ->
                    intent = new Intent(gameItem.context, betting.class).putExtra("market", gameItem.names.get(position).replace(" ", "_"));
        }
        // NEW_TASK is set because the start goes through the adapter's context, which need not be
        // an activity.
        gameItem.context.startActivity(intent.putExtra("list", gameItem.extras).putExtra("game", gameItem.market).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
