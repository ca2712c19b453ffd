/*
 * Click handler shared by two option views of a BettingGroup. Action 0 selects the group's first
 * option, and every other action value selects the second one.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

public final class BettingGroupClickListener implements View.OnClickListener
{
    public final int action;
    public final BettingGroup group;

    public BettingGroupClickListener(BettingGroup group, int action) {
        this.action = action;
        this.group = group;
    }

@Override
    public final void onClick(View v) {
  switch (this.action) {
        case 0: 
        {
            group.select(group.firstOption);
            return;
        }
        // Any action other than 0 lands here, so 1 and larger values behave alike.
        default:  
        {
            group.select(group.secondOption);
            return;
        }
    }

}

}
