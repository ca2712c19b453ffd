/*
 * Click handler for MainActivity's menu items, chosen by the action code given at construction.
 * Most codes start a screen. Code 1 toggles the menu switch, and code 6 opens this app's store
 * page, using the market URI when the store package is installed and the web URL otherwise. Any
 * code outside 0 to 7 opens WithdrawDetails.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.withdraw;

public final class MainMenuListener implements View.OnClickListener
{
    public final int action;
    public final MainActivity activity;

    public MainMenuListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

@Override
  public final void onClick(View v) {
  switch (this.action) {
         case 0:  
         {
             activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
             return;
         }
         case 1:  
         {
             SwitchCompat menuSwitch = activity.menuSwitch;
             // Flipping the checked state fires the switch's own change listener, if one is set;
             // nothing else happens here.
             menuSwitch.setChecked(!menuSwitch.isChecked());
             return;
         }
         case 2:  
         {
             activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
             return;
         }
         case 3: 
         {
             // SubmitIdea and chart_menu are started without FLAG_ACTIVITY_NEW_TASK, unlike the
             // other screens in this handler.
             activity.startActivity(new Intent(activity, SubmitIdea.class));
             return;
         }
         case 4:  
         {
             activity.startActivity(new Intent(activity, earn.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
             return;
         }
         case 5: 
         {
             activity.startActivity(new Intent(activity, chart_menu.class));
             return;
         }
         case 6: 
         {
             String storeUrl;
             try {
                 // getPackageInfo throws NameNotFoundException when the store package is absent,
                 // and that exception, not a return value, picks the URL.
                 activity.getPackageManager().getPackageInfo("com.android.vending", 0);
                 storeUrl = "market://details?id=";
             } catch (PackageManager.NameNotFoundException e) {
                 e.printStackTrace();
                 storeUrl = "https://play.google.com/store/apps/details?id=";
             }

             activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(androidx.activity.DialogHelpers.newBuilder(storeUrl).append(activity.getPackageName()).toString())));
             return;
         }
         case 7:  
         {
             activity.startActivity(new Intent(activity, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
             return;
         }
         default: 
         {
             activity.startActivity(new Intent(activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
             return;
        }
    }

}

}
