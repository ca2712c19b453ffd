/*
 * RecyclerView adapter that pairs two parallel lists by index, showing names[i] and results[i] in
 * one starline_result_layout row. The row count comes from names alone, so results must hold at
 * least as many entries or binding throws. Both lists are kept as the references passed in.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * Today's results of the starline slots or Delhi markets: one row per name with its result.
 */
public final class StarlineResultAdapter extends RecyclerView.Adapter {
    public ArrayList<String> names;
    public ArrayList<String> results;

    public StarlineResultAdapter(ArrayList<String> names, ArrayList<String> results) {
        this.names = names;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.starline_result_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ResultHolder instances.
        ResultHolder holder = (ResultHolder) viewHolder;
        holder.name.setText(names.get(position));
        holder.result.setText(results.get(position));
    }

    public static final class ResultHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView result;

        /**
         * The two views are looked up once per holder, so binding only sets text.
         */
        public ResultHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            result = view.findViewById(R.id.result);
        }
    }
}
