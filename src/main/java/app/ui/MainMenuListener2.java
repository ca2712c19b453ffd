/*
 * Sends a main-screen click, chosen by index, to one destination: a jackpot market list, the
 * contact link, deposit, lock-screen reset, funds, logout, rate, or howot for any other index. The
 * contact link is fetched from AppConfig inside onClick, so each click opens whatever URL it
 * returns at that moment. Logout is the one branch that changes stored state, clearing the
 * activity's prefs and setting LockApplication.locked before it returns to splash.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.howot;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.splash;

public final class MainMenuListener2 implements View.OnClickListener {
    public final int index; public final MainActivity activity;
    public MainMenuListener2(MainActivity activity, int index) { this.activity=activity; this.index=index; }
    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                // Passes the fixed name "Main Jackpot" under the market extra key.
                activity.startActivity(new Intent(activity, DelhiJodiMarkets.class).putExtra("market", "Main Jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            case 1: {
                // The intent is implicit ACTION_VIEW with no target class, so Android picks an app
                // that handles the URI; case 3 behaves the same way.
                Uri uri = Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }

            case 2: {
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            case 3: {
                Uri uri = Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }

            case 4: {
                // Cases 4 and 5 start without NEW_TASK, unlike cases 0, 2, 7 and the default.
                activity.startActivity(new Intent(activity, LockScreenReset.class));
                break;
            }

            case 5: {
                activity.startActivity(new Intent(activity, funds.class));
                break;
            }

            case 6: {
                // Logging out clears every stored preference and locks the app again before
                // restarting at the splash screen.
                activity.prefs.edit().clear().apply();
                LockApplication.locked = Boolean.TRUE;
                Intent intent = new Intent(activity.getApplicationContext(),
                        splash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // Finishing MainActivity means Back from splash does not return to this menu after
                // the prefs were cleared.
                activity.finish();
                break;
            }

            case 7: {
                activity.startActivity(new Intent(activity, rate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }

            default: {
                activity.startActivity(new Intent(activity, howot.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
    }
}
