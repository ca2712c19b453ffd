package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.profile;

/**
 * On any network error for the profile request, closes the progress dialog and shows a
 * connectivity toast.
 */
public final class ProfileErrorListener implements x3.p_2.a_2 {
    public final profile activity;

    @Override
    public final void f(x3.t_2 error) {
        error.printStackTrace();
        profile activity = this.activity;
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity,"Check your internet connection",0).show();
    }

    public ProfileErrorListener(profile activity) {
        this.activity = activity;
    }
}
