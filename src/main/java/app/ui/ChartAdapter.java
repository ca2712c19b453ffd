/*
 * Shows one row per chart name with two tappable labels, jodi and panel. getItemCount uses names.
 * Binding sets the name text and attaches a JodiChartClickListener and a PanelChartClickListener,
 * each built with this adapter and the row position, so a tap carries the row it came from. The
 * context is kept on the adapter as a public field next to the names.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

public final class ChartAdapter extends RecyclerView.Adapter {
    public ArrayList<String> names;
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChartHolder holder = (ChartHolder) viewHolder;
        holder.nameView.setText(this.names.get(position));
        // The position is fixed when the row is bound, so after the names list changes the rows
        // must be bound again for positions to match.
        holder.jodiView.setOnClickListener(new JodiChartClickListener(this, position));
        holder.panelView.setOnClickListener(new PanelChartClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.chart_layout, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.names.size();
    }

    /**
     * names is taken by reference, so the caller and this adapter share one list.
     */
    public ChartAdapter(Context context, ArrayList<String> names) {
        this.names = new ArrayList<>();
        this.context = context;
        this.names = names;
    }

    public final class ChartHolder extends RecyclerView.ViewHolder {
        public final TextView jodiView;
        public final TextView panelView;
        public final TextView nameView;

        public ChartHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.jodiView = itemView.findViewById(R.id.jodi);
            this.panelView = itemView.findViewById(R.id.panel);
        }
    }
}
