/*
 * Click handler for the Settings screen. Index 0 acts like the back button, while every other
 * index starts MainActivity and then finishes Settings so it does not stay beneath it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Settings;

// Settings — index 0 goes back; any other index opens MainActivity and finishes.
public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final Settings settings;

    public SettingsClickListener(Settings settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> settings.onBackPressed();
            default -> {
                // The application context only builds the explicit intent; the Settings activity
                // itself starts it, so no new-task flag is needed.
                Intent launchIntent = new Intent(settings.getApplicationContext(), MainActivity.class);
                settings.startActivity(launchIntent);
                settings.finish();
            }
        }
    }
}
