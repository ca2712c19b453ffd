package com.sara777.androidmatkaa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.lion47.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import java.time.LocalTime;
import app.ui.LockApplication;
import backend.Backend;

public class ScratchStarlineProbeTest extends BackendTest {
    static final String M = "9876543210";
    void login() {
        String s = Backend.addUser(M, "Ravi", "secret", 1000);
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("session", s)
            .putString("mobile", M).putString("wallet", "1000").commit();
        LockApplication.locked = false;
        Backend.setClock(LocalTime.of(12, 0));
    }
    void outcome(String label, Activity a) {
        AlertDialog conf = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("PROBE " + label + " confirm dialog=" + (conf != null && conf.isShowing()) + " toast=" + ShadowToast.getTextOfLatestToast());
        if (conf != null && conf.isShowing() && conf.findViewById(R.id.submit) != null) conf.findViewById(R.id.submit).performClick();
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end && Backend.wallet(M) == 1000) { try { idleUntil(() -> true); Thread.sleep(50);} catch (Exception e) {} }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String msg = d != null && d.findViewById(R.id.msg) != null ? ((TextView) d.findViewById(R.id.msg)).getText().toString() : "-";
        System.out.println("PROBE " + label + " wallet=" + Backend.wallet(M) + " bids=" + Backend.bids(M) + " msg=" + msg);
    }
    void set(Activity a, int id, String v) { ((EditText) a.findViewById(id)).setText(v); }

    @Test public void starlineSp() {
        login();
        starline_games g = open(starline_games.class, new Intent().putExtra("market", "STARLINE 01:00 PM").putExtra("timing", "01:00 PM"));
        g.findViewById(R.id.single_panna).performClick();
        SpMotor s = open(SpMotor.class, nextStarted(g));
        set(s, R.id.digits, "123"); set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("SP", s);
    }
    @Test public void starlineDp() {
        login();
        starline_games g = open(starline_games.class, new Intent().putExtra("market", "STARLINE 01:00 PM").putExtra("timing", "01:00 PM"));
        g.findViewById(R.id.double_panna).performClick();
        SpMotor s = open(SpMotor.class, nextStarted(g));
        set(s, R.id.digits, "12"); set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("DP", s);
    }
    @Test public void starlineTp() {
        login();
        starline_games g = open(starline_games.class, new Intent().putExtra("market", "STARLINE 01:00 PM").putExtra("timing", "01:00 PM"));
        g.findViewById(R.id.triple_panna).performClick();
        single_bet s = open(single_bet.class, nextStarted(g));
        set(s, R.id.number, "777"); set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("TP", s);
    }
    DelhiGames delhi() {
        login();
        return open(DelhiGames.class, new Intent().putExtra("market", "DELHI BAZAR").putExtra("timing", "03:00 PM"));
    }
    @Test public void delhiOddEven() {
        DelhiGames g = delhi();
        g.findViewById(R.id.odd_even).performClick();
        OddEven s = open(OddEven.class, nextStarted(g));
        set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("ODDEVEN", s);
    }
    @Test public void delhiDigitJodi() {
        DelhiGames g = delhi();
        g.findViewById(R.id.digit_based_jodi).performClick();
        digit_based_jodi s = open(digit_based_jodi.class, nextStarted(g));
        set(s, R.id.left, "4"); set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("DIGITJODI", s);
    }
    @Test public void delhiGroupJodi() {
        DelhiGames g = delhi();
        g.findViewById(R.id.group_jodi).performClick();
        group_jodi s = open(group_jodi.class, nextStarted(g));
        set(s, R.id.number, "45"); set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("GROUPJODI", s);
    }
    @Test public void delhiRedBracket() {
        DelhiGames g = delhi();
        g.findViewById(R.id.red_bracket).performClick();
        RedBracket s = open(RedBracket.class, nextStarted(g));
        set(s, R.id.amount, "10");
        s.findViewById(R.id.add).performClick(); s.findViewById(R.id.submit).performClick();
        outcome("REDBRACKET", s);
    }
}
