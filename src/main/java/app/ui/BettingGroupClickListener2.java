/*
 * Selects one of a BettingGroup's two options on click: index 0 picks firstOption, and any other
 * index, such as 1 or -1, picks secondOption.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

public final class BettingGroupClickListener2 implements View.OnClickListener {
    public final int index; public final BettingGroup group;
    public BettingGroupClickListener2(BettingGroup group, int index) { this.group=group; this.index=index; }
    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: group.select(group.firstOption); break;

            default: group.select(group.secondOption); break;
        }
    }
}
