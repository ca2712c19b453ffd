/*
 * Click handler that finishes the SpMotor activity it was created with, closing that screen when
 * tapped.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.SpMotor;

public final class SpMotorCloseListener implements View.OnClickListener {
    public final SpMotor activity;

    public SpMotorCloseListener(SpMotor spMotor) {
        this.activity = spMotor;
    }

    @Override public final void onClick(View view) {
        this.activity.finish();
    }
}
