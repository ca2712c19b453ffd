package app.ui;

import com.sara777.androidmatkaa.Settings;

/**
 * Ignores the result itself. Index 0 stores "all" as "1", and every other index stores "result" as
 * "0".
 */
public final class SettingsSaveListener implements h7.d_2 {
    public final int index; public final Settings settings;
    public SettingsSaveListener(Settings s, int i) { settings=s; index=i; }
    @Override public void h(h7.i_2 result) {
        switch (index) {
            case 0: settings.preferences.edit().putString("all", "1").apply(); break;

            default: settings.preferences.edit().putString("result", "0").apply(); break;
        }
    }
}
