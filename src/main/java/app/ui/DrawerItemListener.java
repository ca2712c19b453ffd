/*
 * Click handler for MainActivity's drawer entries; the action code given at construction decides
 * the effect. Most codes start another screen. Code 1 flips dark mode and saves the choice, while
 * codes 2 and 4 open external links through a VIEW intent. Action 0 and any unlisted code both
 * open the withdraw screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.withdraw;

public final class DrawerItemListener implements View.OnClickListener
{
    /**
     * Action codes 0 to 7 map to the cases below, and codes outside that range fall to default.
     */
    public final int action;
    public final MainActivity activity;

    public DrawerItemListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

@Override
  public final void onClick(View v) {
  switch (this.action) {
        case 0:  
        {
            // FLAG_ACTIVITY_NEW_TASK is set on the withdraw, TransferCoin and Settings launches
            // but not on the Videos or passbook launches.
            activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        case 1:  
        {
            SharedPreferences.Editor editor;
            // The stored flag is "1" for dark. A missing flag defaults to "0", so the first tap
            // turns dark mode on.
            if (activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("dark_mode", "0").equals("1")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                activity.darkModeSwitch.setChecked(false);
                editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("dark_mode", "0");
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                activity.darkModeSwitch.setChecked(true);
                editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("dark_mode", "1");
            }
            // The setting is written before recreate, so the rebuilt activity and later launches
            // read the new mode.
            editor.apply();
            // recreate rebuilds the activity so the new night mode applies to its views.
            activity.recreate();
            return;
        }
        case 2: 
        {
            // The link comes from AppConfig for the application context and opens in whichever app
            // handles VIEW for that URI.
            Uri uri = Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext()));
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
        }
        case 3:  
        {
            activity.startActivity(new Intent(activity, Videos.class));
            return;
        }
        case 4:  
        {
            // The group link is read from preferences, with "0" as the fallback when none was
            // stored.
            String groupLink = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp_group", "0");
            Uri uri = Uri.parse(groupLink);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
        }
        case 5: 
        {
            activity.startActivity(new Intent(activity, passbook.class));
            return;
        }
        case 6: 
        {
            activity.startActivity(new Intent(activity, TransferCoin.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        case 7:  
        {
            activity.startActivity(new Intent(activity, Settings.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        default:  
        {
            activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
    }

}

}
