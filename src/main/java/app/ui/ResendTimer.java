package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lion47.R;

/**
 * The 30 s wait before an OTP may be sent again, counted down on the resend label; once the label
 * reads resend_otp again a resend is allowed.
 */
public final class ResendTimer extends CountDownTimer {
    public final TextView label;

    public ResendTimer(TextView label) {
        // The wait is 30000 ms in total, with a tick every 1000 ms.
        super(30000, 1000);
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division: 29400 ms left reads "29s". onFinish replaces the text, so "0s" may
        // never appear.
        label.setText("Resend in " + (millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        label.setText(label.getContext().getString(R.string.resend_otp));
    }
}
