package app.ui;

import android.view.View;

/**
 * A click listener shared by several screens; kind picks the branch and how owner and argument
 * are cast. Kind 11: a tap on a passbook row's top opens or closes its bid details, as the arrow
 * does (ConfirmClickListener 6).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public DialogClickListener(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 11:
                // The same owner and argument are passed on, so a tap on the row top and the arrow
                // act the same.
                new ConfirmClickListener(owner, 6, argument).onClick(view);
                return;
            // All other kinds do nothing.
            default:
                return;
        }
    }
}
