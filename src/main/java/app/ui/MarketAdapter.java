package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A market list whose rows open the market's chart (ChartClickListener) or the closed-market
 * dialog (MarketClosedClickListener): the context and, by position, the market ids and names.
 */
public abstract class MarketAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * ids and names run in parallel: the same index refers to the same market.
     */
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
}
