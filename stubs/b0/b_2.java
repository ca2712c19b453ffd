// Stands for androidx.core.app.ActivityCompat (shortened name b0.b_2; b = requestPermissions).
package b0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class b_2 extends ActivityCompat {
    protected b_2() {
    }

    public static void b(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
