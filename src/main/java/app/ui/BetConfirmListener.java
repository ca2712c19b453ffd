package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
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
     * Must agree with the classes of owner and payload. Cases 0 to 17 each cast to one type, and
     * every other value is treated as single_panna_bulk, so a mismatch throws ClassCastException
     * on click.
     */
    public final int type;

    public final Object owner;

    /**
     * For every type except 11 this is the AlertDialog to dismiss. For 11 it is the
     * PassbookViewHolder of the clicked row.
     */
    public final Object payload;

    public BetConfirmListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AllinOne allinOne = (AllinOne) this.owner;
                Dialog dialog = (AlertDialog) this.payload;
                dialog.dismiss();
                // The joined string is stored on the screen before submitting, so it keeps the
                // text that was sent; e.g. numbers ["12","34"] gives "12,34". Amounts are joined
                // the same way but not stored.
                allinOne.numbersText = TextUtils.join(",", allinOne.numbers);
                BetSubmitter.submit(allinOne, allinOne.numbersText, TextUtils.join(",", allinOne.amounts), allinOne.game, allinOne.typesCsv, allinOne.market, "");
                return;
            case 1:
                BettingGroup.SubmitClickListener submitListener = (BettingGroup.SubmitClickListener) this.owner;
                Dialog dialog1 = (AlertDialog) this.payload;
                dialog1.dismiss();
                // The listener is an inner class of BettingGroup, so the bet state is read from
                // its enclosing instance.
                BettingGroup bettingGroup = submitListener.this$0;
                bettingGroup.numbersText = TextUtils.join(",", bettingGroup.numbers);
                BetSubmitter.submit(bettingGroup, bettingGroup.numbersText, TextUtils.join(",", bettingGroup.amounts), bettingGroup.totalAmount, bettingGroup.game, bettingGroup.market, "");
                return;
            case 2:
                CrossingJodi crossingJodi = (CrossingJodi) this.owner;
                Dialog dialog2 = (AlertDialog) this.payload;
                dialog2.dismiss();
                crossingJodi.numbersText = TextUtils.join(",", crossingJodi.numbers);
                BetSubmitter.submit(crossingJodi, crossingJodi.numbersText, TextUtils.join(",", crossingJodi.amounts), crossingJodi.totalAmount, crossingJodi.game, crossingJodi.market, "");
                return;
            case 3:
                DelhiGames delhiGames = (DelhiGames) this.owner;
                Dialog dialog3 = (AlertDialog) this.payload;
                dialog3.dismiss();
                // Cases 3 to 17 except 11, and default, all dismiss the dialog and then open
                // LockScreen through the owner's own lockScreenLauncher.
                delhiGames.lockScreenLauncher.launch(new Intent(delhiGames, LockScreen.class));
                return;
            case 4:
                FamilySangam familySangam = (FamilySangam) this.owner;
                Dialog dialog4 = (AlertDialog) this.payload;
                dialog4.dismiss();
                familySangam.lockScreenLauncher.launch(new Intent(familySangam, LockScreen.class));
                return;
            case 5:
                GameSelection gameSelection = (GameSelection) this.owner;
                Dialog dialog5 = (AlertDialog) this.payload;
                dialog5.dismiss();
                gameSelection.lockScreenLauncher.launch(new Intent(gameSelection, LockScreen.class));
                // GameSelection is the only owner that also finishes itself after launching
                // LockScreen.
                gameSelection.finish();
                return;
            case 6:
                OddEven oddEven = (OddEven) this.owner;
                Dialog dialog6 = (AlertDialog) this.payload;
                dialog6.dismiss();
                oddEven.lockScreenLauncher.launch(new Intent(oddEven, LockScreen.class));
                return;
            case 7:
                ResultHistory resultHistory = (ResultHistory) this.owner;
                Dialog dialog7 = (AlertDialog) this.payload;
                dialog7.dismiss();
                resultHistory.lockScreenLauncher.launch(new Intent(resultHistory, LockScreen.class));
                return;
            case 8:
                Settings settings = (Settings) this.owner;
                Dialog dialog8 = (AlertDialog) this.payload;
                dialog8.dismiss();
                settings.lockScreenLauncher.launch(new Intent(settings, LockScreen.class));
                return;
            case 9:
                SpMotor spMotor = (SpMotor) this.owner;
                Dialog dialog9 = (AlertDialog) this.payload;
                dialog9.dismiss();
                spMotor.lockScreenLauncher.launch(new Intent(spMotor, LockScreen.class));
                return;
            case 10:
                Videos videos = (Videos) this.owner;
                Dialog dialog10 = (AlertDialog) this.payload;
                dialog10.dismiss();
                videos.lockScreenLauncher.launch(new Intent(videos, LockScreen.class));
                return;
            case 11:
                PassbookAdapter passbookAdapter = (PassbookAdapter) this.owner;
                PassbookAdapter.PassbookViewHolder passbookViewHolder = (PassbookAdapter.PassbookViewHolder) this.payload;
                // Toggles the detail area from its current visibility and swaps the arrow image:
                // up when opening, down when closing. Each branch returns on its own.
                if (passbookViewHolder.expandView.getVisibility() == View.GONE) {
                    passbookViewHolder.expandView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(passbookAdapter.context).load(R.drawable.up).into(passbookViewHolder.expandIcon);
                    return;
                }
                passbookViewHolder.expandView.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(passbookAdapter.context).load(R.drawable.down).into(passbookViewHolder.expandIcon);
                return;
            case 12:
                bank_history bank_history = (bank_history) this.owner;
                Dialog dialog11 = (AlertDialog) this.payload;
                dialog11.dismiss();
                bank_history.lockScreenLauncher.launch(new Intent(bank_history, LockScreen.class));
                return;
            case 13:
                choice_pana_spdp choice_pana_spdp = (choice_pana_spdp) this.owner;
                Dialog dialog12 = (AlertDialog) this.payload;
                dialog12.dismiss();
                choice_pana_spdp.lockScreenLauncher.launch(new Intent(choice_pana_spdp, LockScreen.class));
                return;
            case 14:
                group_jodi group_jodi = (group_jodi) this.owner;
                Dialog dialog13 = (AlertDialog) this.payload;
                dialog13.dismiss();
                group_jodi.lockScreenLauncher.launch(new Intent(group_jodi, LockScreen.class));
                return;
            case 15:
                jodi_bulk jodi_bulk = (jodi_bulk) this.owner;
                Dialog dialog14 = (AlertDialog) this.payload;
                dialog14.dismiss();
                jodi_bulk.lockScreenLauncher.launch(new Intent(jodi_bulk, LockScreen.class));
                return;
            case 16:
                notice notice = (notice) this.owner;
                Dialog dialog15 = (AlertDialog) this.payload;
                dialog15.dismiss();
                notice.lockScreenLauncher.launch(new Intent(notice, LockScreen.class));
                return;
            case 17:
                profile profile = (profile) this.owner;
                Dialog dialog16 = (AlertDialog) this.payload;
                dialog16.dismiss();
                profile.lockScreenLauncher.launch(new Intent(profile, LockScreen.class));
                return;
            // Any type above 17 or below 0 lands here.
            default:
                single_panna_bulk single_panna_bulk = (single_panna_bulk) this.owner;
                Dialog dialog17 = (AlertDialog) this.payload;
                dialog17.dismiss();
                single_panna_bulk.lockScreenLauncher.launch(new Intent(single_panna_bulk, LockScreen.class));
                return;
        }
    }
}
