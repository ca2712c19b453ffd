/*
 * Builds the notification settings screen. onCreate opens the shared "cuevasoft" preferences and
 * finds the four topic switches. It sets each switch from its stored flag through
 * showStoredTopics, and only then attaches the toggle listeners. The bottom navigation buttons are
 * each handed to a listener class with a numeric code, and lockNotice supplies the button listener
 * for the lock dialog.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import com.lion47.R;

import java.util.function.Function;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.DispatchClickListener;
import app.ui.BetConfirmListener;
import app.ui.MarketNotificationToggleListener;
import app.ui.NotificationToggleListener;
import app.ui.StarlineNotificationToggleListener;
import app.ui.SettingsClickListener;
import app.ui.SettingsListener;
import app.ui.TopicToggleListener;

/**
 * Notification topics (all, starline, result, delhi): each switch subscribes or unsubscribes its
 * topic, and the answer is stored under the topic's key ("1" or "0").
 */
public class Settings extends LockedScreen {
    public static int e0;
    public static int marker;
    /**
     * The "cuevasoft" preference file, which the other screens here also open; showStoredTopics
     * reads the four topic keys from it.
     */
    public SharedPreferences preferences;
    public SwitchCompat allSwitch;
    public SwitchCompat starlineSwitch;
    public SwitchCompat resultSwitch;
    public SwitchCompat delhiSwitch;
    // LockScreen returns here; a passed lock shows the stored topics again.
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsListener(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        allSwitch = findViewById(R.id.all_switch);
        starlineSwitch = findViewById(R.id.starline_switch);
        resultSwitch = findViewById(R.id.result_switch);
        delhiSwitch = findViewById(R.id.delhi_switch);
        // The stored state is shown before the listeners are set, so showing it subscribes nothing.
        showStoredTopics();
        // These listeners are attached after showStoredTopics, so the setChecked calls made while
        // loading reach no listener and send nothing.
        allSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this, 0));
        starlineSwitch.setOnCheckedChangeListener(new StarlineNotificationToggleListener(this));
        resultSwitch.setOnCheckedChangeListener(new MarketNotificationToggleListener(this, 1));
        delhiSwitch.setOnCheckedChangeListener(new TopicToggleListener(this, 1));
        // back and home share one listener class, told apart by 0 and 1.
        findViewById(R.id.back).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.bids).setOnClickListener(new ClickHandler(10, this));
        findViewById(R.id.funds).setOnClickListener(new ClickDispatcher2(8, this));
        findViewById(R.id.passbook).setOnClickListener(new DispatchClickListener(10, this));
        findViewById(R.id.support).setOnClickListener(new ClickDispatcher(9, this));
    }

    // Shows the stored topic choices on the switches.
    public void showStoredTopics() {
        // A missing key reads as "0", so a topic never stored shows unchecked; any stored value
        // other than exactly "1" also shows unchecked.
        allSwitch.setChecked(preferences.getString("all", "0").equals("1"));
        starlineSwitch.setChecked(preferences.getString("starline", "0").equals("1"));
        resultSwitch.setChecked(preferences.getString("result", "0").equals("1"));
        delhiSwitch.setChecked(preferences.getString("delhi", "0").equals("1"));
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        // The returned function is applied to the lock dialog d to build its button listener, here
        // BetConfirmListener with code 8, bound to this screen and that dialog.
        return d -> new BetConfirmListener(this, 8, d);
    }
}
