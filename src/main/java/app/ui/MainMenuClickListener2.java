/*
 * Dispatches taps on MainActivity's menu items by an action code fixed at construction, mostly by
 * starting another screen, some of them with a "type" extra of "main". Code 1 opens the contact
 * URL from AppConfig with a VIEW intent, code 6 sends a plain-text invitation to whichever app
 * handles SEND, and any value below 0 or above 7 opens howot.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lion47.R;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.howot;
import com.sara777.androidmatkaa.language;
import com.sara777.androidmatkaa.my_bids;

public final class MainMenuClickListener2 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int action;

    public MainMenuClickListener2(MainActivity screen, int action) {
        this.action = action;
        this.mainActivity = screen;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        MainActivity screen = this.mainActivity;
        switch (action) {
            case 0:
                screen.startActivity(new Intent(screen, DelhiJodiMarkets.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                // If no installed app handles the resulting VIEW intent, startActivity throws
                // ActivityNotFoundException.
                screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getContactUrl(screen.getApplicationContext()))));
                return;
            case 2:
                screen.startActivity(new Intent(screen, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 3:
                // Actions 3, 4 and 5 start without the new-task flag that the others
                // set.
                screen.startActivity(new Intent(screen, ResultHistory.class));
                return;
            case 4:
                screen.startActivity(new Intent(screen, language.class));
                return;
            case 5:
                // The same "type" value of "main" is also sent to GameHistory in code 7.
                screen.startActivity(new Intent(screen, my_bids.class).putExtra("type", "main"));
                return;
            case 6:
                // The SEND intent is started directly rather than wrapped in a chooser, so the
                // system resolves which app receives the text.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The link is read from the "share_link" key of the "cuevasoft" preferences,
                // falling back to AppConfig.baseUrl. Example text: "Download <app_name> and
                // earn coins at home, Download link - <link>".
                intent.putExtra("android.intent.extra.TEXT", "Download " + screen.getString(R.string.app_name) + " and earn coins at home, Download link - " + screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("share_link", AppConfig.baseUrl));
                intent.setType("text/plain");
                screen.startActivity(intent);
                return;
            case 7:
                // putExtra and setFlags both return the same Intent, which lets the extra and the
                // flag be chained onto one object.
                screen.startActivity(new Intent(screen, GameHistory.class).putExtra("type", "main").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Reached for 8 and for any other unlisted code.
            default:
                screen.startActivity(new Intent(screen, howot.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
