/*
 * Shows menu items in a RecyclerView, each with an icon, a title, a background and a colored line,
 * all taken from ItemData resource ids. Binding resolves the line color through the context. It
 * then makes the whole row clickable with a DialogConfirmListener built with this adapter, mode 2
 * and the row's item, so a tap carries the item itself rather than its position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public final List<ItemData> items;
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        ItemData itemData = this.items.get(position);
        ImageView imageView = holder.imageView;
        imageView.setImageResource(itemData.icon);
        holder.titleView.setText(itemData.title);
        imageView.setBackgroundResource(itemData.background);
        // lineColor is a color resource id, so it is resolved to an ARGB value through the context
        // before use; background, by contrast, is passed on as a resource id.
        int color = ContextCompat.getColor(this.context, itemData.lineColor);
        holder.lineView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(new DialogConfirmListener(this, 2, itemData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.DialogHelpers.inflate(parent, R.layout.layout_item, parent, false);
        return new ItemHolder(view);
    }

    /**
     * The raw ArrayList is stored without a check, so an element that is not an ItemData only
     * fails, with ClassCastException, when its row is bound.
     */
    public ItemListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView imageView;
        public final View lineView;

        public ItemHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.item_image);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.lineView = view.findViewById(R.id.view_line);
        }
    }
}
