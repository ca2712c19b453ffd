/*
 * Click handler that closes the main_bulk screen by finishing its activity.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class BulkCloseListener implements View.OnClickListener
{
    public final main_bulk bulk;

    public BulkCloseListener(main_bulk bulk) {
        this.bulk = bulk;
    }

@Override
  public final void onClick(View view) {
    bulk.finish();
}

}
