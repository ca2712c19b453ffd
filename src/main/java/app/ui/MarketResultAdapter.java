/*
 * Binds one market per row from parallel string lists that share a position: name, result, open
 * status, day status, close time and close status. A row is playable when close_status or
 * open_status is "1". It then shows the play panel, a status line, and a CountdownView counting
 * down to today's close time. Otherwise the closed panel shows and a tap on it opens the
 * market_close dialog. A day status of "HOLIDAY" is checked last and overrides both. Chart and
 * name taps go to listeners built with this adapter and the row position; context, ids and names
 * are inherited from MarketAdapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.lion47.R;
import com.sara777.androidmatkaa.MainActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The market results recycler adapter. Each row:
 * name + latest result + open time (or day status) / close time,
 * a chart button, and a play-game button that is hidden and replaced by a
 * "Market closed" panel when the market is not open. A
 * CountdownView shows time-to-close.
 */
public final class MarketResultAdapter extends MarketAdapter {

    /**
     * These empty lists are replaced in the constructor by the caller's own lists, not copies, so
     * later changes by the caller show up on the next bind.
     */
    public ArrayList<String> market_name = new ArrayList<>();
    public ArrayList<String> result = new ArrayList<>();
    public ArrayList<String> open_status = new ArrayList<>();
    public ArrayList<String> day_status = new ArrayList<>();
    public ArrayList<String> close_time = new ArrayList<>();
    public ArrayList<String> close_status = new ArrayList<>();

    public final class MarketViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView resultText;
        public final TextView openTimeText;
        public final TextView closeTimeText;
        public final LinearLayout playGame;
        public final LinearLayout closeGame;
        public final TextView statusText;
        public final CountdownView timer;
        public final LinearLayout chart;

        public MarketViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            ImageView imageView = view.findViewById(R.id.play_image);
            resultText = view.findViewById(R.id.result);
            openTimeText = view.findViewById(R.id.open_time);
            closeTimeText = view.findViewById(R.id.close_time);
            playGame = view.findViewById(R.id.play_game);
            closeGame = view.findViewById(R.id.close_game);
            LinearLayout linearLayout = view.findViewById(R.id.layout);
            statusText = view.findViewById(R.id.status);
            timer = view.findViewById(R.id.timer);
            chart = view.findViewById(R.id.chart);
        }
    }

    /**
     * The parameters are raw ArrayLists; an element that is not a String fails with
     * ClassCastException only when its row is bound.
     */
    public MarketResultAdapter(MainActivity mainActivity, ArrayList marketNames, ArrayList results, ArrayList openStatuses, ArrayList dayStatuses, ArrayList closeTimes, ArrayList closeStatuses) {
        context = mainActivity;
        market_name = marketNames;
        result = results;
        open_status = openStatuses;
        day_status = dayStatuses;
        close_time = closeTimes;
        close_status = closeStatuses;
        // The chart and the closed-market dialog find the market by its name.
        ids = marketNames;
        names = marketNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MarketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count comes from result alone, so every other list must be at least this long or
        // binding throws IndexOutOfBoundsException.
        return result.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MarketViewHolder holder = (MarketViewHolder) viewHolder;
        CountdownView timer = holder.timer;
        holder.nameText.setText(market_name.get(position));
        holder.resultText.setText(result.get(position));
        // The open-time field shows day_status, the same value compared with "HOLIDAY" at the end
        // of this method.
        holder.openTimeText.setText(day_status.get(position));
        holder.closeTimeText.setText(close_time.get(position));
        holder.chart.setOnClickListener(new ChartClickListener(this, position));
        holder.nameText.setOnClickListener(new GameSelectionListener(this, position));
        // Example: open "0" and close "1" makes the row playable with "Running for close", while
        // both "0" takes the closed branch.
        if (close_status.get(position).equals("1") || open_status.get(position).equals("1")) {
            holder.playGame.setVisibility(View.VISIBLE);
            holder.closeGame.setVisibility(View.GONE);
            // When both flags are "1", the open flag decides the text, giving "Market is open".
            holder.statusText.setText(open_status.get(position).equals("1") ? "Market is open" : "Running for close");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.md_green_800));
            holder.playGame.setOnClickListener(new PlayGameClickListener(this, position));
            Date today = Calendar.getInstance().getTime();
            // Today's date is joined to the close time, for example "dd/MM/yyyy" of today + "
            // 09:30 PM", which gives the string parsed below.
            String closeAt = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(today) + " " + close_time.get(position);
            System.out.println(market_name.get(position));
            System.out.println(closeAt);
            // No locale is given, so the default locale's AM/PM markers apply, and close_time must
            // match "hh:mm aa", such as "09:30 PM".
            DateFormat closeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
            try {
                // The countdown length is the parsed close instant minus now in milliseconds; with
                // a close at 21:30 and the time 20:00 it starts at 5,400,000.
                timer.start(closeFormat.parse(closeAt).getTime() - System.currentTimeMillis());
                timer.setOnCountdownIntervalListener(1L, new CountdownTickListener());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.playGame.setVisibility(View.GONE);
            holder.closeGame.setVisibility(View.VISIBLE);
            holder.statusText.setText("Betting is Closed");
            holder.statusText.setText("Market close for today");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.md_white_1000));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.md_red_600));
            // A tap on the closed panel shows the market_close dialog.
            holder.closeGame.setOnClickListener(new MarketItemClickListener(this, position));
        }
        // Runs after the open/closed branch, so a holiday hides the play panel even when a status
        // flag is "1"; it sets no click listener of its own.
        if (day_status.get(position).equals("HOLIDAY")) {
            holder.playGame.setVisibility(View.GONE);
            holder.closeGame.setVisibility(View.VISIBLE);
            holder.statusText.setText("Closed due Holiday");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.md_red_600));
        }
    }
}
