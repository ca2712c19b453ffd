/*
 * Maps an action code fixed at construction to a digit string and passes it to
 * main_bulk.selectDigit on each tap, so several digit buttons can share one listener class with
 * different codes.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

/**
 * Action 0 sends "8", action 1 sends "0", and any other value sends "5" to main_bulk.selectDigit.
 */
public final class MainBulkClickListener implements View.OnClickListener {
    public final int action;
    public final main_bulk activity;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                this.activity.selectDigit("8");
                break;
            }
            case 1: {
                this.activity.selectDigit("0");
                break;
            }
            default: {
                this.activity.selectDigit("5");
            }
        }
    }

    /**
     * A null activity is accepted here and fails only when a tap arrives.
     */
    public MainBulkClickListener(main_bulk activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
