/*
 * Routes a click to one of many screens, using the numeric type fixed at construction to decide
 * how to cast the owner and payload objects. Types 0, 1 and 2 dismiss a confirmation dialog, join
 * the screen's numbers and amounts into comma-separated text and pass them to BetSubmitter. Type
 * 11 toggles an expandable passbook row. Every other type dismisses a dialog and launches
 * LockScreen through that screen's lockScreenLauncher.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lion47.R;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.BettingGroup;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.GameSelection;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.notice;
import com.sara777.androidmatkaa.profile;
import com.sara777.androidmatkaa.single_panna_bulk;

/**
 * Click handler shared by several screens; {@code type} selects which owner and action apply.
 */
public final class BetConfirmListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values 0 to 17 have their own case and any other value
     * falls to the default single_panna_bulk branch.
     */
    public final int type;

    /**
     * Cast to the screen class that matches type, so a type paired with the wrong owner fails with
     * a ClassCastException at click time.
     */
    public final Object owner;

    /**
     * An AlertDialog for every type except 11, where it is the PassbookViewHolder of the row that
     * was clicked.
     */
    public final Object payload;

    public BetConfirmListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at its end, so no branch falls through into the next.
        switch (this.type) {
            case 0:
                // The dialog is dismissed before the bet is submitted, so it is closed whatever
                // the submit call does next.
                AllinOne allinOne = (AllinOne) this.owner;
                ((AlertDialog) this.payload).dismiss();
                // The joined text is stored back on the screen before submitting, e.g. numbers
                // ["12","34"] become "12,34"; amounts are joined the same way but not stored.
                allinOne.numbersText = TextUtils.join(",", allinOne.numbers);
                // Unlike types 1 and 2, this passes the screen's typesCsv rather than a total
                // amount; the last argument is empty.
                BetSubmitter.submit(allinOne, allinOne.numbersText, TextUtils.join(",", allinOne.amounts), allinOne.game, allinOne.typesCsv, allinOne.market, "");
                return;
            case 1:
                // Here the owner is the group screen's submit listener, and the bet data is read
                // from the screen it holds.
                BettingGroup.SubmitClickListener submitListener = (BettingGroup.SubmitClickListener) this.owner;
                ((AlertDialog) this.payload).dismiss();
                BettingGroup bettingGroup = submitListener.screen;
                bettingGroup.numbersText = TextUtils.join(",", bettingGroup.numbers);
                // Same argument order as type 2: numbers text, joined amounts, total, game, market
                // and an empty last argument.
                BetSubmitter.submit(bettingGroup, bettingGroup.numbersText, TextUtils.join(",", bettingGroup.amounts), bettingGroup.totalAmount, bettingGroup.game, bettingGroup.market, "");
                return;
            case 2:
                CrossingJodi crossingJodi = (CrossingJodi) this.owner;
                ((AlertDialog) this.payload).dismiss();
                // Same shape as type 1, but the fields come directly from the CrossingJodi screen.
                crossingJodi.numbersText = TextUtils.join(",", crossingJodi.numbers);
                BetSubmitter.submit(crossingJodi, crossingJodi.numbersText, TextUtils.join(",", crossingJodi.amounts), crossingJodi.totalAmount, crossingJodi.game, crossingJodi.market, "");
                return;
            case 3:
                // Types 3 to 17 and the default follow one pattern: dismiss the dialog, then build
                // an Intent for LockScreen with the owner as context and hand it to the owner's
                // lockScreenLauncher.
                DelhiGames delhiGames = (DelhiGames) this.owner;
                ((AlertDialog) this.payload).dismiss();
                delhiGames.lockScreenLauncher.launch(new Intent(delhiGames, LockScreen.class));
                return;
            case 4:
                FamilySangam familySangam = (FamilySangam) this.owner;
                ((AlertDialog) this.payload).dismiss();
                familySangam.lockScreenLauncher.launch(new Intent(familySangam, LockScreen.class));
                return;
            case 5:
                GameSelection gameSelection = (GameSelection) this.owner;
                ((AlertDialog) this.payload).dismiss();
                gameSelection.lockScreenLauncher.launch(new Intent(gameSelection, LockScreen.class));
                // Unlike the other lock-screen cases, GameSelection also finishes itself right
                // after launching, so it is not left open under the lock screen.
                gameSelection.finish();
                return;
            case 6:
                OddEven oddEven = (OddEven) this.owner;
                ((AlertDialog) this.payload).dismiss();
                oddEven.lockScreenLauncher.launch(new Intent(oddEven, LockScreen.class));
                return;
            case 7:
                ResultHistory resultHistory = (ResultHistory) this.owner;
                ((AlertDialog) this.payload).dismiss();
                resultHistory.lockScreenLauncher.launch(new Intent(resultHistory, LockScreen.class));
                return;
            case 8:
                Settings settings = (Settings) this.owner;
                ((AlertDialog) this.payload).dismiss();
                settings.lockScreenLauncher.launch(new Intent(settings, LockScreen.class));
                return;
            case 9:
                SpMotor spMotor = (SpMotor) this.owner;
                ((AlertDialog) this.payload).dismiss();
                spMotor.lockScreenLauncher.launch(new Intent(spMotor, LockScreen.class));
                return;
            case 10:
                Videos videos = (Videos) this.owner;
                ((AlertDialog) this.payload).dismiss();
                videos.lockScreenLauncher.launch(new Intent(videos, LockScreen.class));
                return;
            case 11:
                // The adapter is needed only for its context, which Glide uses to load the arrow
                // icon.
                PassbookAdapter passbookAdapter = (PassbookAdapter) this.owner;
                PassbookAdapter.PassbookViewHolder passbookViewHolder = (PassbookAdapter.PassbookViewHolder) this.payload;
                // Only a row in GONE state expands; the early return keeps it from dropping into
                // the collapse branch below.
                if (passbookViewHolder.expandView.getVisibility() == View.GONE) {
                    passbookViewHolder.expandView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(passbookAdapter.context).load(R.drawable.up).into(passbookViewHolder.expandIcon);
                    return;
                }
                // A VISIBLE or INVISIBLE row collapses to GONE and its icon switches to the down
                // arrow.
                passbookViewHolder.expandView.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(passbookAdapter.context).load(R.drawable.down).into(passbookViewHolder.expandIcon);
                return;
            case 12:
                bank_history bank_history = (bank_history) this.owner;
                ((AlertDialog) this.payload).dismiss();
                bank_history.lockScreenLauncher.launch(new Intent(bank_history, LockScreen.class));
                return;
            case 13:
                choice_pana_spdp choice_pana_spdp = (choice_pana_spdp) this.owner;
                ((AlertDialog) this.payload).dismiss();
                choice_pana_spdp.lockScreenLauncher.launch(new Intent(choice_pana_spdp, LockScreen.class));
                return;
            case 14:
                group_jodi group_jodi = (group_jodi) this.owner;
                ((AlertDialog) this.payload).dismiss();
                group_jodi.lockScreenLauncher.launch(new Intent(group_jodi, LockScreen.class));
                return;
            case 15:
                jodi_bulk jodi_bulk = (jodi_bulk) this.owner;
                ((AlertDialog) this.payload).dismiss();
                jodi_bulk.lockScreenLauncher.launch(new Intent(jodi_bulk, LockScreen.class));
                return;
            case 16:
                notice notice = (notice) this.owner;
                ((AlertDialog) this.payload).dismiss();
                notice.lockScreenLauncher.launch(new Intent(notice, LockScreen.class));
                return;
            case 17:
                profile profile = (profile) this.owner;
                ((AlertDialog) this.payload).dismiss();
                profile.lockScreenLauncher.launch(new Intent(profile, LockScreen.class));
                return;
            // Catches type 18 and any other unmatched value, so a mistyped type lands here and its
            // cast can fail.
            default:
                single_panna_bulk single_panna_bulk = (single_panna_bulk) this.owner;
                ((AlertDialog) this.payload).dismiss();
                single_panna_bulk.lockScreenLauncher.launch(new Intent(single_panna_bulk, LockScreen.class));
                return;
        }
    }
}
