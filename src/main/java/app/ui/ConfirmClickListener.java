/*
 * One click handler shared by many screens, where kind decides both how owner and argument are
 * cast and what the click does. Most kinds dismiss the AlertDialog given as argument and then
 * either launch the lock screen through the owner's lockScreenLauncher, end the main screen's
 * task, clear stored preferences, or submit the owner's bids through BetSubmitter. Kind 6 instead
 * expands or collapses a passbook row. Because each cast depends on kind, a listener built with a
 * mismatched owner or argument throws ClassCastException on click.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.betting;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.splash;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.transactions;

public final class ConfirmClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final int kind;
    /**
     * Cast per kind in onClick: the AlertDialog to dismiss for every kind except 6, where it is
     * the passbook row's holder.
     */
    public final Object argument;
    /**
     * The screen, adapter or listener the action works on; its required type depends on kind.
     */
    public final Object owner;

    /**
     * Callers must pair kind with matching owner and argument types; any kind from 12 up falls to
     * the transactions-screen branch.
     */
    public ConfirmClickListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                AllinOne allinOne = (AllinOne) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                // The dialog is dismissed before the lock screen is launched through the owner's
                // own lockScreenLauncher.
                Intent intent = new Intent(allinOne, LockScreen.class);
                allinOne.lockScreenLauncher.launch(intent);
                return;
            }
            case 1: {
                CrossingJodi jodi = (CrossingJodi) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                Intent intent = new Intent(jodi, LockScreen.class);
                jodi.lockScreenLauncher.launch(intent);
                return;
            }
            case 2: {
                GameHistory history = (GameHistory) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                Intent intent = new Intent(history, LockScreen.class);
                history.lockScreenLauncher.launch(intent);
                // Unlike the other lock-screen kinds, the history screen also finishes itself
                // right after launching.
                history.finish();
                return;
            }
            case 3: {
                Activity activity = (MainActivity) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                // finishAffinity closes the main screen together with the activities below it in
                // the same task that share its affinity.
                activity.finishAffinity();
                return;
            }
            case 4: {
                Notifications notifications = (Notifications) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                Intent intent = new Intent(notifications, LockScreen.class);
                notifications.lockScreenLauncher.launch(intent);
                return;
            }
            case 5: {
                RedBracket bracket = (RedBracket) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                // Numbers and amounts are joined as comma-separated text in list order, so
                // position n of each string belongs to one bid: numbers [12, 34] and amounts [10,
                // 20] give "12,34" and "10,20". The fifth argument, which carries gameType for
                // kinds 7 and 9, is empty here.
                bracket.numbersText = TextUtils.join(",", bracket.numbers);
                String amountsText = TextUtils.join(",", bracket.amounts);
                BetSubmitter.submit(bracket, bracket.numbersText, amountsText, bracket.totalAmount, "", bracket.market, "");
                return;
            }
            case 6: {
                // Toggles a passbook row's details between GONE and VISIBLE and loads the
                // matching arrow icon through Glide.
                PassbookAdapter passbookAdapter = (PassbookAdapter) owner;
                PassbookAdapter.PassbookViewHolder passbookViewHolder = (PassbookAdapter.PassbookViewHolder) argument;
                int visibility = passbookViewHolder.expandView.getVisibility();
                Context context = passbookAdapter.context;
                View expandView = passbookViewHolder.expandView;
                com.bumptech.glide.RequestManager requestManager;
                int drawable;
                // Only GONE counts as collapsed; a row that is INVISIBLE is treated as open and
                // gets collapsed to GONE.
                if (visibility == View.GONE) {
                    expandView.setVisibility(View.VISIBLE);
                    requestManager = com.bumptech.glide.Glide.with(context);
                    drawable = R.drawable.up;
                } else {
                    expandView.setVisibility(View.GONE);
                    requestManager = com.bumptech.glide.Glide.with(context);
                    drawable = R.drawable.down;
                }
                // Both branches load into the same icon view, so the arrow matches the visibility
                // just set.
                requestManager.load(drawable).into(passbookViewHolder.expandIcon);
                return;
            }
            case 7: {
                betting.SubmitClickListener listener = (betting.SubmitClickListener) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                // Kind 7's owner is the betting screen's submit listener; the bids are read from
                // the screen it holds.
                betting bettingActivity = listener.screen;
                bettingActivity.numbersText = TextUtils.join(",", bettingActivity.numbers);
                String amountsText = TextUtils.join(",", bettingActivity.amounts);
                // Unlike kind 5, the screen's gameType is passed through.
                BetSubmitter.submit(bettingActivity, bettingActivity.numbersText, amountsText, bettingActivity.totalAmount,
                        bettingActivity.gameType, bettingActivity.market, "");
                return;
            }
            case 8: {
                Dialog dialog = (AlertDialog) argument;
                Context context = (Context) owner;
                dialog.dismiss();
                // Clearing and applying the "cuevasoft" preferences removes every stored value in
                // that file, including the session value VideosRequest reads, before the splash
                // screen starts; apply writes in the background.
                context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
                context.startActivity(new Intent(context, splash.class));
                return;
            }
            case 9: {
                digit_based_jodi jodiActivity = (digit_based_jodi) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                jodiActivity.numbersText = TextUtils.join(",", jodiActivity.numbers);
                String amountsText = TextUtils.join(",", jodiActivity.amounts);
                BetSubmitter.submit(jodiActivity, jodiActivity.numbersText, amountsText, jodiActivity.totalAmount,
                        jodiActivity.gameType, jodiActivity.market, "");
                return;
            }
            case 10: {
                games gamesActivity = (games) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                Intent intent = new Intent(gamesActivity, LockScreen.class);
                gamesActivity.lockScreenLauncher.launch(intent);
                return;
            }
            case 11: {
                starline_timings timingsActivity = (starline_timings) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                Intent intent = new Intent(timingsActivity, LockScreen.class);
                timingsActivity.lockScreenLauncher.launch(intent);
                return;
            }
            // Any kind from 12 up lands here and expects a transactions screen as owner.
            default: {
                transactions transactionsActivity = (transactions) owner;
                Dialog dialog = (AlertDialog) argument;
                dialog.dismiss();
                Intent intent = new Intent(transactionsActivity, LockScreen.class);
                transactionsActivity.lockScreenLauncher.launch(intent);
                return;
            }
        }
    }

    /**
     * Fixed to kind 8: dismiss the dialog, clear the stored preferences, and start the splash
     * screen from the given context.
     */
    public ConfirmClickListener(AlertDialog dialog, Context context) {
        this.kind = 8;
        this.argument = dialog;
        this.owner = context;
    }
}
