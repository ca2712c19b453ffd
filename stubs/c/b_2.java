// Stands for androidx.activity.result.ActivityResultCallback<ActivityResult> (shortened name c.b_2; c = onActivityResult).
package c;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<ActivityResult> {
    void c(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        c(result);
    }
}
