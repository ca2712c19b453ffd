/*
 * One click handler shared by many dialogs and adapters, where the int action chosen at
 * construction decides what target and extra are and what happens. Both are stored as Object and
 * cast inside each case, so a caller must pair each code with the matching types or the click
 * throws ClassCastException. Codes 1, 4, 5, 6, 7, 8, 10 and 11 dismiss a dialog and launch
 * LockScreen through that screen's lockScreenLauncher; codes 3, 9, 12 and the default branch join
 * staged numbers and amounts and pass them to BetSubmitter.submit; code 0 reports a bet row click
 * and code 2 opens an item's intent.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.bazar;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;

public final class DialogConfirmListener
        implements View.OnClickListener {
    /**
     * Receiver of the action; its real type depends on action, such as BetsHistoryAdapter for 0,
     * ItemListAdapter for 2, SpDpTp.SubmitClickListener for 3 and an activity for the rest.
     */
    public final Object target;
    /**
     * Second object, cast per action: a BetHolder for 0, an ItemData for 2, and an AlertDialog for
     * every other code.
     */
    public final Object extra;
    /**
     * Selects the branch in onClick; any value not matched by cases 0 to 12 lands in the default
     * branch, which expects a single_panna_bulk target and an AlertDialog.
     */
    public final int action;

    public DialogConfirmListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        Object extra = this.extra;
        Object target = this.target;
        switch (action) {
            case 0:
                BetsHistoryAdapter betsHistoryAdapter = (BetsHistoryAdapter) target;
                RecyclerView.ViewHolder holder = (BetsHistoryAdapter.BetHolder) extra;
                BetsActionListener betsActionListener = betsHistoryAdapter.actionListener;
                // With no registered listener the row click is dropped.
                if (betsActionListener != null) {
                    // The result of holder.getAdapterPosition() is passed on, read when the click happens rather
                    // than when the listener was created.
                    betsActionListener.onItemClick(holder.getAdapterPosition());
                    break;
                }
                break;
            case 1:
                DepositHistory depositHistory = (DepositHistory) target;
                Dialog depositDialog = (AlertDialog) extra;
                // The getClass() call has no effect here other than throwing NullPointerException
                // when the target is null.
                depositHistory.getClass();
                // The dialog is closed before LockScreen is launched; codes 4 to 8, 10 and 11
                // repeat this dismiss-then-launch pattern with their own screens.
                depositDialog.dismiss();
                Intent intent = new Intent(depositHistory, LockScreen.class);
                depositHistory.lockScreenLauncher.launch(intent);
                break;
            case 2:
                ItemListAdapter itemListAdapter = (ItemListAdapter) target;
                ItemData itemData = (ItemData) extra;
                itemListAdapter.getClass();
                // The intent is built elsewhere and kept in ItemData; this branch only starts it
                // with the adapter's context.
                itemListAdapter.context.startActivity(itemData.intent);
                break;
            case 3:
                SpDpTp.SubmitClickListener submitClickListener = (SpDpTp.SubmitClickListener) target;
                Dialog spDpTpDialog = (AlertDialog) extra;
                submitClickListener.getClass();
                spDpTpDialog.dismiss();
                SpDpTp spDpTp = submitClickListener.outer;
                // The joined string is stored on the screen's numbersJoined field, not only passed
                // along; numbers 12 and 34 become "12,34".
                spDpTp.numbersJoined = TextUtils.join(",", spDpTp.numbers);
                String spDpTpAmounts = TextUtils.join(",", spDpTp.amounts);
                // Here the fifth and sixth arguments are market and session, where the jodi,
                // single bet and panna branches pass types and market, and the last argument is
                // "yes" instead of an empty string.
                BetSubmitter.submit(spDpTp, spDpTp.numbersJoined, spDpTpAmounts, spDpTp.game, spDpTp.market, spDpTp.session, "yes");
                break;
            case 4:
                Wallet wallet = (Wallet) target;
                Dialog walletDialog = (AlertDialog) extra;
                wallet.getClass();
                walletDialog.dismiss();
                Intent walletIntent = new Intent(wallet, LockScreen.class);
                wallet.lockScreenLauncher.launch(walletIntent);
                break;
            case 5:
                WithdrawDetails withdrawDetails = (WithdrawDetails) target;
                Dialog withdrawDialog = (AlertDialog) extra;
                withdrawDetails.getClass();
                withdrawDialog.dismiss();
                Intent withdrawIntent = new Intent(withdrawDetails, LockScreen.class);
                withdrawDetails.lockScreenLauncher.launch(withdrawIntent);
                break;
            case 6:
                bazar bazarScreen = (bazar) target;
                Dialog bazarDialog = (AlertDialog) extra;
                bazarScreen.getClass();
                bazarDialog.dismiss();
                Intent bazarIntent = new Intent(bazarScreen, LockScreen.class);
                bazarScreen.lockScreenLauncher.launch(bazarIntent);
                break;
            case 7:
                fullsangam fullsangamScreen = (fullsangam) target;
                Dialog fullsangamDialog = (AlertDialog) extra;
                fullsangamScreen.getClass();
                fullsangamDialog.dismiss();
                Intent fullsangamIntent = new Intent(fullsangamScreen, LockScreen.class);
                fullsangamScreen.lockScreenLauncher.launch(fullsangamIntent);
                break;
            case 8:
                halfsangam halfsangamScreen = (halfsangam) target;
                Dialog halfsangamDialog = (AlertDialog) extra;
                halfsangamScreen.getClass();
                halfsangamDialog.dismiss();
                Intent halfsangamIntent = new Intent(halfsangamScreen, LockScreen.class);
                halfsangamScreen.lockScreenLauncher.launch(halfsangamIntent);
                break;
            case 9:
                jodi_bulk jodiBulk = (jodi_bulk) target;
                Dialog jodiDialog = (AlertDialog) extra;
                jodiBulk.getClass();
                jodiDialog.dismiss();
                jodiBulk.numbersJoined = TextUtils.join(",", jodiBulk.numbers);
                String jodiAmounts = TextUtils.join(",", jodiBulk.amounts);
                // The types list is joined with commas at submit time, so two entries open and
                // close are sent as "open,close".
                BetSubmitter.submit(jodiBulk, jodiBulk.numbersJoined, jodiAmounts, jodiBulk.game, TextUtils.join(",", jodiBulk.types), jodiBulk.market, "");
                break;
            case 10:
                my_bids myBids = (my_bids) target;
                Dialog myBidsDialog = (AlertDialog) extra;
                myBids.getClass();
                myBidsDialog.dismiss();
                Intent myBidsIntent = new Intent(myBids, LockScreen.class);
                myBids.lockScreenLauncher.launch(myBidsIntent);
                break;
            case 11:
                played playedScreen = (played) target;
                Dialog playedDialog = (AlertDialog) extra;
                playedScreen.getClass();
                playedDialog.dismiss();
                Intent playedIntent = new Intent(playedScreen, LockScreen.class);
                playedScreen.lockScreenLauncher.launch(playedIntent);
                break;
            case 12:
                single_bet singleBet = (single_bet) target;
                Dialog singleBetDialog = (AlertDialog) extra;
                singleBet.getClass();
                singleBetDialog.dismiss();
                singleBet.numbersJoined = TextUtils.join(",", singleBet.numbers);
                String singleAmounts = TextUtils.join(",", singleBet.amounts);
                BetSubmitter.submit(singleBet, singleBet.numbersJoined, singleAmounts, singleBet.game, TextUtils.join(",", singleBet.types), singleBet.market, "");
                break;
            default:
                single_panna_bulk singlePannaBulk = (single_panna_bulk) target;
                Dialog pannaDialog = (AlertDialog) extra;
                singlePannaBulk.getClass();
                pannaDialog.dismiss();
                singlePannaBulk.numbersJoined = TextUtils.join(",", singlePannaBulk.numbers);
                String pannaAmounts = TextUtils.join(",", singlePannaBulk.amounts);
                // Unlike the jodi and single bet branches, this one passes the precomputed
                // typesJoined field as it stands instead of joining a list here.
                BetSubmitter.submit(singlePannaBulk, singlePannaBulk.numbersJoined, pannaAmounts, singlePannaBulk.game, singlePannaBulk.typesJoined, singlePannaBulk.market, "");
                break;
        }
    }
}
