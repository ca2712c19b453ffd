/*
 * Writes a checkbox's new state into the BetCheckItem of its row, so the item list holds exactly
 * what the user ticked.
 */
package app.ui;

import android.widget.CompoundButton;

/**
 * Keeps a checkbox row's item in step with its box.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckboxAdapter adapter;
    public final BetCheckItem item;
    public final int position;

    public CheckChangeListener(CheckboxAdapter adapter, BetCheckItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the item changes here. The adapter is not notified, so no row is bound again.
        item.checked = checked;
    }
}
