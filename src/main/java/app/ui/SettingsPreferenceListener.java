/*
 * Reacts to the completion of a Google Play services Task for the Settings screen by writing a
 * flag to its preferences: action 0 stores "0" under "delhi", and any other action stores "1"
 * under "result".
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.Settings;

public final class SettingsPreferenceListener implements OnCompleteListener {
    public final Settings settings;
    public final int action;

    public SettingsPreferenceListener(Settings screen, int action) {
        this.action = action;
        this.settings = screen;
    }
    @Override
    public final void onComplete(Task result) {
        Settings screen = this.settings;
        switch (this.action) {
            case 0:
                // apply() writes asynchronously and returns at once.
                screen.preferences.edit().putString("delhi", "0").apply();
                return;
            default:
                screen.preferences.edit().putString("result", "1").apply();
                return;
        }
    }
}
