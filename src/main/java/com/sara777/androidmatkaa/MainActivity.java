/*
 * Builds the home screen and keeps it current. onCreate first shows what the shared preferences
 * hold (wallet, name, mobile, and the two switch states), then gives every shortcut and drawer row
 * a listener or a direct startActivity. refreshData queues a HomeRequest whose response and error
 * listeners both receive this activity, and the response listener fills the screen. It runs from
 * onResume on each return to the screen, and from reload when the lock launcher's listener reports
 * a passed lock. Back closes an open drawer before it offers the exit dialog.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.Volley;
import com.lion47.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.function.Function;

import app.dispatch.DispatchListener;
import app.ui.AppConfig;
import app.ui.ConfirmClickListener;
import app.ui.DepositClickListener;
import app.ui.DepositClickListener2;
import app.ui.DialogActionListener;
import app.ui.DialogDismissListener;
import app.ui.DrawerItemListener;
import app.ui.HomeErrorListener;
import app.ui.HomeRequest;
import app.ui.HomeResponseListener;
import app.ui.ImageSliderAdapter;
import app.ui.MainMenuClickListener;
import app.ui.MainMenuClickListener2;
import app.ui.MainMenuListener;
import app.ui.MainMenuListener2;
import app.ui.MainRefreshListener;
import app.ui.NotificationsClickListener;
import app.ui.OpenNotificationsListener;
import app.ui.OpenNotificationsListener2;
import app.ui.TopicToggleListener;

/**
 * The home screen: wallet, the markets with their results and open/close state, the slider, the
 * one-time message, the notification badge, the drawer menu and the home shortcuts.
 */
public class MainActivity extends LockedScreen {
    /**
     * Static, so the value belongs to the class: it outlives any one instance and every instance
     * shares it.
     */
    public static int flag;
    public static int marker;
    public static int state;
    /**
     * Opened in onCreate, like every view field below, so all of them are null until onCreate has
     * run.
     */
    public SharedPreferences prefs;
    public DrawerLayout drawerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View loadingView;
    public TextView walletView;
    public TextView notificationBadge;
    public RecyclerView marketList;
    public SliderView sliderView;
    public ImageSliderAdapter sliderAdapter;
    public SwitchCompat menuSwitch;
    public SwitchCompat darkModeSwitch;
    // LockScreen returns here; a passed lock loads the home data again.
    public ActivityResultLauncher<Intent> lockLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(9, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // MODE_PRIVATE keeps the "cuevasoft" file readable only by this app; the stored wallet,
        // name, mobile and switch keys are read from it just below.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        drawerLayout = findViewById(R.id.drawer_layout);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        loadingView = findViewById(R.id.loading);
        walletView = findViewById(R.id.wallet);
        notificationBadge = findViewById(R.id.notification_badge);
        marketList = findViewById(R.id.market_list);
        sliderView = findViewById(R.id.slider);
        menuSwitch = findViewById(R.id.menu_switch);
        darkModeSwitch = findViewById(R.id.dark_mode_switch);

        // Shows the last stored wallet until the request from onResume answers; with nothing
        // stored the label reads "0".
        walletView.setText(prefs.getString("wallet", "0"));
        ((TextView) findViewById(R.id.drawer_name)).setText(prefs.getString("name", ""));
        ((TextView) findViewById(R.id.drawer_mobile)).setText(prefs.getString("mobile", ""));
        // The switch is on only when the stored value is exactly "1", so a missing key or any
        // other value leaves it off.
        darkModeSwitch.setChecked(prefs.getString("dark_mode", "0").equals("1"));
        // Same rule as the dark mode switch, read from the "result" key.
        menuSwitch.setChecked(prefs.getString("result", "0").equals("1"));
        // The listener is attached only after setChecked, so restoring the stored state above does
        // not run the toggle as though the user had flipped it.
        menuSwitch.setOnCheckedChangeListener(new TopicToggleListener(this, 0));
        // Pulling down on the list hands the refresh to MainRefreshListener, which receives this
        // activity.
        swipeRefreshLayout.setOnRefreshListener(new MainRefreshListener(this));

        // Top bar, home shortcuts and bottom bar.
        findViewById(R.id.menu_toggle).setOnClickListener(new MainMenuClickListener(this, 6));
        // Several rows share one listener class and differ only in the number passed with this
        // activity, so a row is wired by choosing a class and number pair rather than a new class.
        findViewById(R.id.wallet_layout).setOnClickListener(new MainMenuListener(this, 7));
        findViewById(R.id.notification).setOnClickListener(new OpenNotificationsListener(this));
        findViewById(R.id.add_money).setOnClickListener(new DepositClickListener(this));
        findViewById(R.id.withdraw).setOnClickListener(new MainMenuListener(this, 0));
        findViewById(R.id.notifications).setOnClickListener(new NotificationsClickListener(this));
        findViewById(R.id.starline).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.jackpot).setOnClickListener(new MainMenuListener2(this, 0));
        // The shortcuts use the same listener classes and numbers as some drawer rows further
        // down, so two views can lead to the same handling.
        findViewById(R.id.delhi).setOnClickListener(new MainMenuClickListener2(this, 0));
        findViewById(R.id.whatsapp).setOnClickListener(new DrawerItemListener(this, 4));
        findViewById(R.id.telegram).setOnClickListener(new MainMenuClickListener(this, 3));
        findViewById(R.id.contact).setOnClickListener(new MainMenuClickListener2(this, 1));
        findViewById(R.id.bids).setOnClickListener(new MainMenuClickListener2(this, 5));
        findViewById(R.id.passbook).setOnClickListener(new MainMenuClickListener(this, 5));
        findViewById(R.id.funds).setOnClickListener(new MainMenuClickListener(this, 4));
        findViewById(R.id.charts).setOnClickListener(new MainMenuListener(this, 5));
        findViewById(R.id.support).setOnClickListener(new MainMenuListener2(this, 3));

        // Drawer rows. Screens that nothing else opens get their row here.
        findViewById(R.id.menu_profile).setOnClickListener(v -> startActivity(new Intent(this, profile.class)));
        // Drawer rows that open a screen directly use a lambda with startActivity; the other rows
        // go through the shared listener classes.
        findViewById(R.id.menu_notifications).setOnClickListener(new OpenNotificationsListener2(this));
        findViewById(R.id.menu_notice).setOnClickListener(v -> startActivity(new Intent(this, notice.class)));
        findViewById(R.id.menu_change_mpin).setOnClickListener(new MainMenuListener2(this, 4));
        findViewById(R.id.menu_language).setOnClickListener(new MainMenuClickListener2(this, 4));
        findViewById(R.id.menu_wallet).setOnClickListener(new MainMenuClickListener2(this, 2));
        findViewById(R.id.menu_add_money).setOnClickListener(new MainMenuListener(this, 2));
        findViewById(R.id.menu_deposit).setOnClickListener(new MainMenuListener2(this, 2));
        findViewById(R.id.menu_add_points).setOnClickListener(new MainMenuClickListener(this, 7));
        findViewById(R.id.menu_add_funds).setOnClickListener(new DepositClickListener2(this));
        findViewById(R.id.menu_withdraw).setOnClickListener(new DrawerItemListener(this, 0));
        findViewById(R.id.menu_withdraw_details).setOnClickListener(new MainMenuListener(this, 8));
        findViewById(R.id.menu_funds).setOnClickListener(new MainMenuListener2(this, 5));
        findViewById(R.id.menu_passbook).setOnClickListener(new DrawerItemListener(this, 5));
        findViewById(R.id.menu_transfer).setOnClickListener(new DrawerItemListener(this, 6));
        findViewById(R.id.menu_bid_history).setOnClickListener(new MainMenuClickListener2(this, 7));
        findViewById(R.id.menu_played).setOnClickListener(v -> startActivity(new Intent(this, played.class)));
        findViewById(R.id.menu_starline).setOnClickListener(v -> startActivity(new Intent(this, starline_markets.class)));
        // The bazar screen is opened with its game extra already set to "single".
        findViewById(R.id.menu_bazar).setOnClickListener(v -> startActivity(new Intent(this, bazar.class).putExtra("game", "single")));
        findViewById(R.id.menu_results).setOnClickListener(new MainMenuClickListener2(this, 3));
        findViewById(R.id.menu_game_rates).setOnClickListener(new MainMenuListener2(this, 7));
        findViewById(R.id.menu_win_rates).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.menu_how_to_play).setOnClickListener(new MainMenuListener2(this, 8));
        findViewById(R.id.menu_game_rules).setOnClickListener(new MainMenuClickListener2(this, 8));
        findViewById(R.id.menu_videos).setOnClickListener(new DrawerItemListener(this, 3));
        findViewById(R.id.menu_chat).setOnClickListener(v -> startActivity(new Intent(this, ChatList.class)));
        findViewById(R.id.menu_contact).setOnClickListener(new MainMenuListener2(this, 1));
        findViewById(R.id.menu_idea).setOnClickListener(new MainMenuListener(this, 3));
        findViewById(R.id.menu_earn).setOnClickListener(new MainMenuListener(this, 4));
        findViewById(R.id.menu_share).setOnClickListener(new MainMenuClickListener2(this, 6));
        findViewById(R.id.menu_rate_app).setOnClickListener(new MainMenuListener(this, 6));
        findViewById(R.id.menu_website).setOnClickListener(new DrawerItemListener(this, 2));
        findViewById(R.id.menu_link).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.menu_result_notifications).setOnClickListener(new MainMenuListener(this, 1));
        findViewById(R.id.menu_dark_mode).setOnClickListener(new DrawerItemListener(this, 1));
        findViewById(R.id.menu_settings).setOnClickListener(new DrawerItemListener(this, 7));
        // Opens the screen that explains the notification permission and asks for it.
        findViewById(R.id.menu_permission).setOnClickListener(v -> startActivity(new Intent(this, PermissionScreen.class)));
        // Logout is handled by the same MainMenuListener2 class as several other rows, with its
        // own number.
        findViewById(R.id.menu_logout).setOnClickListener(new MainMenuListener2(this, 6));
    }

    // Loads wallet, markets, slider, message and badge; HomeResponseListener shows the answer.
    public void refreshData() {
        // Volley.newRequestQueue builds and starts a new queue on each call, so every refresh
        // sends its request on a queue of its own.
        Volley.newRequestQueue(this).add(new HomeRequest(this, AppConfig.baseUrl + "home",
                new HomeResponseListener(this), new HomeErrorListener(this)));
    }

    // Back from the lock screen with the lock passed.
    public void reload() {
        // A passed lock reloads exactly as onResume does, fetching all home data again.
        refreshData();
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so the first load of home data happens here and onCreate
        // does not send a request of its own.
        super.onResume();
        // Loaded on every return, so the wallet and markets follow bets and deposits made meanwhile.
        refreshData();
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // Each call returns a function that wraps whichever dialog LockedScreen passes in as a
        // DialogActionListener with number 1.
        return d -> new DialogActionListener(this, d, 1);
    }

    // Back closes the drawer, else asks before leaving the app.
    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press, and return keeps the exit dialog from showing
        // on the same press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        // The layout is inflated with no parent, and its yes and no buttons are looked up in that
        // inflated view, not in the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        AlertDialog dialog = androidx.activity.DialogHelpers.createDialog(new AlertDialog.Builder(this), view, true);
        // Both buttons get the dialog, so either one can dismiss it; yes goes to
        // ConfirmClickListener with number 3.
        view.findViewById(R.id.yes).setOnClickListener(new ConfirmClickListener(this, 3, dialog));
        view.findViewById(R.id.no).setOnClickListener(new DialogDismissListener(dialog, 3));
        // With a transparent window, only the inflated layout's own background is drawn behind the
        // buttons.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
