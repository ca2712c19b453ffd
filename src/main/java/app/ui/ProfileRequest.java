package app.ui;

import com.sara777.androidmatkaa.profile;

import java.util.HashMap;
import java.util.Map;

public final class ProfileRequest extends y3.i_2 {
    public final profile profile;

    /**
     * throw null raises a NullPointerException, so building the parameters always fails and no
     * body is produced.
     */
    @Override
    public final Map<String, String> m() {
        HashMap<String, String> RequestParams = new HashMap<>();
        this.profile.getClass();
        throw null;
    }

    public ProfileRequest(profile profile, String url, PasswordUpdateListener responseListener, ProfileErrorListener errorListener) {
        super(1, url, responseListener, errorListener);
        this.profile = profile;
    }
}
