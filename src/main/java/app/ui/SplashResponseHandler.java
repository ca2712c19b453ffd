package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.splash;

/**
 * Serves as both the request-error callback f and the task-completion callback h for the splash
 * screen.
 */
public final class SplashResponseHandler implements x3.p_2.a_2, h7.d_2 {
    public final splash activity;

    @Override
    public final void f(x3.t_2 volleyError) {
        splash this_ = this.activity;
        volleyError.printStackTrace();
        Toast.makeText(this_, "Check your internet connection", 0).show();
    }

    public SplashResponseHandler(splash splash2) {
        this.activity = splash2;
    }

    @Override
    public final void h(h7.i_2 task) {
        splash this_ = this.activity;
        this_.preferences.edit().putString("delhi", "1").apply();
        String string = AppConfig.baseUrl;
        // With a stored session, navigation waits for the task started with it. With no session,
        // the login screen opens at once.
        if (this_.getSharedPreferences("cuevasoft", 0).getString("session", null) != null) {
            FirebaseMessaging.c().f(this_.getSharedPreferences("cuevasoft", 0).getString("session", null))
                    .b(new SplashNavigator(this_, 1));
        } else {
            Intent intent = new Intent(this_.getApplicationContext(), login.class);
            intent.addFlags(335544320);
            intent.setFlags(268435456);
            this_.startActivity(intent);
            // Finishing splash keeps back navigation from returning to it.
            this_.finish();
        }
    }
}
