/*
 * Opens the login screen from signup on click, with FLAG_ACTIVITY_NEW_TASK, and does not finish
 * the signup activity, so it stays beneath login.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.signup;

public final class LoginNavListener implements View.OnClickListener {
    public final signup activity;
    public LoginNavListener(signup activity) { this.activity=activity; }
    @Override
    public void onClick(View v) { activity.startActivity(new Intent(activity, login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); }
}
