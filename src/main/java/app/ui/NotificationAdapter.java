/*
 * Shows notification history in a RecyclerView with one card per entry. Each row is inflated from
 * notification_history, and NotificationViewHolder looks up its views once so a recycled row
 * reuses them. Binding sets the texts for a position and gives the card a MessageClickListener
 * built with that position, so that listener handles the tap.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.Notifications;

import java.util.ArrayList;

/**
 * Binds three parallel lists by position. The item count comes from messages, so dates and titles
 * must be at least as long or binding throws.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {


    public final Context context;
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    /**
     * The caller's lists are stored as given, so the adapter binds whatever those lists hold at
     * bind time.
     */
    public NotificationAdapter(Notifications context, ArrayList<String> dates,
                               ArrayList<String> messages, ArrayList<String> titles) {
        this.context = context;
        this.dates = dates;
        this.messages = messages;
        this.titles = titles;
    }

    @NonNull
    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_history, parent, false);

        return new NotificationAdapter.NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.NotificationViewHolder holder, int position) {

        holder.date.setText(dates.get(position));
        // Four dots are always appended to the message, even when it is short or empty.
        holder.message.setText(messages.get(position) + "....");
        holder.title.setText(titles.get(position));

        // A marquee only scrolls on a single-line TextView that is selected, so all three calls
        // are needed for long titles to scroll.
        holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.title.setSelected(true);
        holder.title.setSingleLine(true);

        // A new listener is made on each bind because a recycled holder moves to a new position
        // and would otherwise keep the old one.
        holder.cardLayout.setOnClickListener(new MessageClickListener(this,position,1));

    }


    @Override
    public int getItemCount() {
        return messages.size();
    }


    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView message;
        public final TextView date;
        public final CardView cardLayout;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
            TextView see_more = itemView.findViewById(R.id.see_more);
            cardLayout = itemView.findViewById(R.id.layoutt);

        }
    }
}
