package app.ui;

import cn.iwgang.countdownview.CountdownView;

import com.sara777.androidmatkaa.MainActivity;

/**
 * Ticks of a market's close countdown. When it runs out the market has closed, so the home
 * screen loads the markets again to show the row closed.
 */
public final class CountdownTickListener implements CountdownView.OnCountdownIntervalListener {

    @Override
    public final void onInterval(CountdownView view, long remainTime) {
        // Every interval calls this. It refreshes only when the time is at or below zero and the
        // view sits in MainActivity. Other screens ignore it.
        if (remainTime <= 0 && view.getContext() instanceof MainActivity) {
            ((MainActivity) view.getContext()).refreshData();
        }
    }
}
