// Stands for androidx.appcompat.app.AppCompatDelegate (shortened name f.f_2; w = setDefaultNightMode).
package f;

import androidx.appcompat.app.AppCompatDelegate;

public final class f_2 {
    private f_2() {
    }

    public static void w(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
