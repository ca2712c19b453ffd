/*
 * Long-click handler for main_bulk. Action 0 selects digit "4" and any other action selects "8".
 * Returning true consumes the long press, so no normal click follows.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class BulkFourEightLongClickListener implements View.OnLongClickListener
{
    public final int action;
    public final main_bulk bulk;

    public BulkFourEightLongClickListener(main_bulk bulk, int action) {
        this.action = action;
        this.bulk = bulk;
    }

@Override
  public final boolean onLongClick(View view) {
  switch (this.action) {
   case 0:  
    {
    bulk.selectDigit("4");
    return true;
    }
    default: 
    {
    bulk.selectDigit("8");
    return true;
    }
  }

}

}
