/*
 * Click handler that finishes the digit_based_jodi activity it holds and ignores the clicked view.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.digit_based_jodi;

// digit_based_jodi — the click just finishes the activity.
public final class FinishClickListener2 implements View.OnClickListener {
    public final digit_based_jodi activity;

    public FinishClickListener2(digit_based_jodi activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
