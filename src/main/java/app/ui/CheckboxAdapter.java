/*
 * Shows a list of bet items as checkboxes and keeps each item's checked state in the item itself,
 * not in the reused row views. Binding sets the label, installs a CheckChangeListener for that
 * item and position, and only then sets the box from item.checked. A recycled row therefore always
 * shows its new item's state.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.GameHistory;

import java.util.List;

public final class CheckboxAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of items; the row count is its size, and each row reads its label and checked
     * state from it.
     */
    public List<BetCheckItem> items;

    /**
     * Static holder, so it keeps no link to the adapter; it finds the checkbox and its label once
     * per inflated row.
     */
    public static final class CheckboxHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView textView;

        public CheckboxHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            this.textView = (TextView) view.findViewById(R.id.textView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckboxHolder holder = (CheckboxHolder) viewHolder;
        BetCheckItem betCheckItem = this.items.get(position);
        holder.textView.setText(betCheckItem.label);
        CheckBox checkBox = holder.checkBox;
        // The new listener holds this item and position and replaces the one from the holder's
        // previous row before the box is set, so that row's item keeps its state.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, betCheckItem, position));
        checkBox.setChecked(betCheckItem.checked);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.DialogHelpers.inflate(parent, R.layout.item_checkbox, parent, false);
        return new CheckboxHolder(itemView);
    }

    /**
     * The list is kept by reference, so the caller and the adapter share the same items.
     */
    public CheckboxAdapter(List<BetCheckItem> list, GameHistory games) {
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
