package app.ui;

import androidx.activity.result.ActivityResult;

import com.sara777.androidmatkaa.Settings;

public final class SettingsListener implements c.b_2, h7.d_2 {
    public final Settings activity;

    @Override
    public final void h(h7.i_2 task) {
        this.activity.preferences.edit().putString("starline", "1").apply();
    }

    @Override
    public final void c(Object object) {
        ActivityResult result = (ActivityResult)object;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            this.activity.onResultOk();
        }
    }

    public SettingsListener(Settings settings) {
        this.activity = settings;
    }
}
