/*
 * Swipe-to-refresh callback for MainActivity: each refresh that SwipeRefreshLayout reports calls
 * refreshData on the activity it was given.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sara777.androidmatkaa.MainActivity;

public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity mainActivity;

    public MainRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.mainActivity.refreshData();
    }
}
