/*
 * Completion callback for a topic subscription task started from Settings. It writes a preference
 * flag once the task finishes, whether or not it succeeded. Action 0 stores "delhi" as "1", and
 * any other action stores "starline" as "0".
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.Settings;

public final class SettingsTopicListener implements OnCompleteListener
{
    public final int action;
    public final Settings settings;

    public SettingsTopicListener(Settings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

@Override
    public final void onComplete(Task task) {
  switch (this.action) {
         case 0: 
         {
            settings.preferences.edit().putString("delhi", "1").apply();
      return;
         }
         default:  
         {
            settings.preferences.edit().putString("starline", "0").apply();
      return;
        }
    }

}

}
