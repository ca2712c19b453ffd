package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sara777.androidmatkaa.MainActivity;

/**
 * Pull-to-refresh on the main screen reloads its data through refreshData.
 */
public final class MainRefreshListener implements SwipeRefreshLayout.f_2 {
    public final MainActivity mainActivity;

    public MainRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.f_2
    public final void a() {
        this.mainActivity.refreshData();
    }
}
