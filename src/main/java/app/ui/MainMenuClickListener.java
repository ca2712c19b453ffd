package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.starline_timings;

// MainActivity — menu items: toggle the drawer, open a link, or navigate to a screen.
public final class MainMenuClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any index above 6, or below 0, falls through to deposit_money.
        switch (index) {
            case 0 -> {
                activity.startActivity(new Intent(activity, rate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            case 1 -> {
                // Starline timings always opens with the market fixed to "Main Starline".
                Intent intent = new Intent(activity, starline_timings.class);
                activity.startActivity(intent.putExtra("market", "Main Starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            case 2 -> {
                // The link from AppConfig opens in whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(AppConfig.getContactUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            case 3 -> {
                Uri groupUri = Uri.parse(activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("telegram_group", "0"));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, groupUri));
            }
            case 4 -> {
                activity.startActivity(new Intent(activity, funds.class));
            }
            case 5 -> {
                activity.startActivity(new Intent(activity, passbook.class));
            }
            case 6 -> {
                // The same gravity is used for the lookup and the open, so both address the same
                // drawer.
                // A missing drawer view counts as not open, so the else branch runs and throws
                // IllegalArgumentException.
                boolean close = activity.drawerLayout.isDrawerOpen(GravityCompat.START);
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (close) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
            default -> {
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
