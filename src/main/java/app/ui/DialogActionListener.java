/*
 * Shared click handler for confirmation dialogs on many screens. The type fixed at construction
 * names the activity that owns the dialog and what a click does. Every branch first dismisses the
 * dialog. Types 2, 4, 6 and 7 join the owner's number and amount lists into comma-separated
 * strings and send them through BetSubmitter. Types 0, 1, 3, 5, 8, 9 and 10, and any other value,
 * open LockScreen through the owner's lockLauncher. The owner must be the activity class its type
 * expects, or the cast throws ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.howot;
import com.sara777.androidmatkaa.language;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.single_bet;

public final class DialogActionListener implements View.OnClickListener {
    public final int type;
    public final Activity owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        // Each case casts owner to its own activity type, so the type and activity given to the
        // constructor must match.
        switch (type) {
            case 0: {
                DelhiJodiMarkets markets = (DelhiJodiMarkets) owner;
                dialog.dismiss();
                Intent intent = new Intent(markets, LockScreen.class);
                // Launching through the owner's registered launcher lets the owner get the result
                // LockScreen sets, such as the "lock_passed" extra PinTextWatcher puts in.
                markets.lockLauncher.launch(intent);
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) owner;
                dialog.dismiss();
                Intent intent = new Intent(activity, LockScreen.class);
                activity.lockLauncher.launch(intent);
                return;
            }
            case 2: {
                OddEven oddEven = (OddEven) owner;
                dialog.dismiss();
                // The joined numbers are stored back on the owner, while the joined amounts are
                // only passed on to BetSubmitter.
                oddEven.numbersJoined = TextUtils.join(",", oddEven.numbers);
                String amounts = TextUtils.join(",", oddEven.amounts);
                // typesJoined is used as prepared before the dialog opened, and the final argument
                // is empty for this game.
                BetSubmitter.submit(oddEven, oddEven.numbersJoined, amounts, oddEven.game, oddEven.typesJoined, oddEven.market, "");
                return;
            }
            case 3: {
                SpDpTp spDpTp = (SpDpTp) owner;
                dialog.dismiss();
                Intent intent = new Intent(spDpTp, LockScreen.class);
                spDpTp.lockLauncher.launch(intent);
                return;
            }
            case 4: {
                SpMotor motor = (SpMotor) owner;
                dialog.dismiss();
                motor.numbersJoined = TextUtils.join(",", motor.numbers);
                String amounts = TextUtils.join(",", motor.amounts);
                // Same steps as type 2, using the owner's game field and an empty final argument.
                BetSubmitter.submit(motor, motor.numbersJoined, amounts, motor.game, motor.typesJoined, motor.market, "");
                return;
            }
            case 5: {
                chart_menu chartMenu = (chart_menu) owner;
                dialog.dismiss();
                Intent intent = new Intent(chartMenu, LockScreen.class);
                chartMenu.lockLauncher.launch(intent);
                return;
            }
            case 6: {
                choice_pana_spdp choice = (choice_pana_spdp) owner;
                dialog.dismiss();
                // Same submission shape as types 2 and 4.
                choice.numbersJoined = TextUtils.join(",", choice.numbers);
                String amounts = TextUtils.join(",", choice.amounts);
                BetSubmitter.submit(choice, choice.numbersJoined, amounts, choice.game, choice.typesJoined,
                        choice.market, "");
                return;
            }
            case 7: {
                group_jodi groupJodi = (group_jodi) owner;
                dialog.dismiss();
                groupJodi.numbersJoined = TextUtils.join(",", groupJodi.numbers);
                groupJodi.amountsJoined = TextUtils.join(",", groupJodi.amounts);
                // The bet type comes from gameType: "Panel Group" gives "fp", "Two Digit Panel"
                // gives "cp", anything else gives "". Unlike the other submit cases, the joined
                // amounts are stored on the owner too, and gameType is sent in place of a game
                // field.
                String type = groupJodi.gameType.equals("Two Digit Panel") ? "cp" : "";
                String betType = groupJodi.gameType.equals("Panel Group") ? "fp" : type;
                BetSubmitter.submit(groupJodi, groupJodi.numbersJoined, groupJodi.amountsJoined,
                        groupJodi.gameType, groupJodi.typesJoined, groupJodi.market, betType);
                return;
            }
            case 8: {
                howot howot = (howot) owner;
                dialog.dismiss();
                Intent intent = new Intent(howot, LockScreen.class);
                howot.lockLauncher.launch(intent);
                return;
            }
            case 9: {
                language language = (language) owner;
                dialog.dismiss();
                Intent intent = new Intent(language, LockScreen.class);
                language.lockLauncher.launch(intent);
                return;
            }
            case 10: {
                rate rate = (rate) owner;
                dialog.dismiss();
                Intent intent = new Intent(rate, LockScreen.class);
                rate.lockLauncher.launch(intent);
                return;
            }
            // Every type outside 0 to 10 is handled as a single_bet owner.
            default: {
                single_bet singleBet = (single_bet) owner;
                dialog.dismiss();
                Intent intent = new Intent(singleBet, LockScreen.class);
                singleBet.lockLauncher.launch(intent);
                return;
            }
        }
    }

    /**
     * `type` selects the branch in onClick.
     */
    public DialogActionListener(Activity activity, AlertDialog dialog, int type) {
        this.type = type;
        this.owner = activity;
        this.dialog = dialog;
    }
}
