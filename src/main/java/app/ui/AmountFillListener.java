/*
 * Writes a preset amount string into the amount field of the deposit_money screen when a view is
 * clicked, replacing anything the user had typed. The field is looked up by id on each click.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.lion47.R;
import com.sara777.androidmatkaa.deposit_money;

public final class AmountFillListener implements View.OnClickListener {
    public final deposit_money activity;
    public final String amount;

    @Override
    public final void onClick(View view) {
        ((EditText)this.activity.findViewById(R.id.amount)).setText(this.amount);
    }

    public AmountFillListener(deposit_money activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }
}
