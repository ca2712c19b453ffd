/*
 * Runs when a Play services task completes and records a flag in Settings.preferences: index 0
 * stores "1" under all, any other index stores "0" under result, whether or not the task
 * succeeded.
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.Settings;

public final class SettingsSaveListener implements OnCompleteListener {
    public final int index; public final Settings settings;
    public SettingsSaveListener(Settings settings, int index) { this.settings = settings; this.index = index; }
    @Override public void onComplete(Task result) {
        switch (index) {
            case 0: settings.preferences.edit().putString("all", "1").apply(); break;

            default: settings.preferences.edit().putString("result", "0").apply(); break;
        }
    }
}
