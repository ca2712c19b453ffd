/*
 * Serves as one click handler for many screens, with an action code chosen at construction
 * deciding how the two untyped objects it holds are cast and used. Codes 0, 7 and 8 dismiss an
 * AlertDialog and submit a sangam bet through BetSubmitter, joining the screen's numbers and
 * amounts into comma-separated strings. Code 1 starts biometric authentication. Codes 2 to 6, 9 to
 * 13 and every other value dismiss an AlertDialog and launch LockScreen through the matching
 * screen's lockScreenLauncher.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.charts;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.ledger;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.starline_games;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.thankyou;
import com.sara777.androidmatkaa.withdraw;

public final class DialogActionListener2 implements View.OnClickListener {
    /**
     * Its runtime type must match the action: a SubmitListener of FamilySangam, fullsangam or
     * halfsangam for codes 0, 7 and 8, a BiometricPrompt for code 1, and otherwise the screen
     * itself; a mismatch fails with ClassCastException on click.
     */
    public final Object target;
    /**
     * Holds an AlertDialog for every code except 1, where it carries the
     * BiometricPrompt.PromptInfo to authenticate with.
     */
    public final Object dialog;
    /**
     * Fixed at construction, so one instance always performs the same branch.
     */
    public final int action;

    /**
     * Argument order differs from field order: the action sits between target and dialog.
     */
    public DialogActionListener2(Object target, int action, Object dialog) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object dialogArg = this.dialog;
        Object targetArg = this.target;
        switch (action) {
            case 0:
                final FamilySangam.SubmitListener familyListener = (FamilySangam.SubmitListener) targetArg;
                Dialog dialog = (AlertDialog) dialogArg;
                // Closing first means the confirmation dialog is gone before BetSubmitter.submit
                // runs.
                dialog.dismiss();
                // The listener is only a carrier; the numbers, amounts, game type and market all
                // come from its outer FamilySangam screen.
                final FamilySangam familySangam = familyListener.outer;
                // numberString is stored back on the screen while the amounts string stays local;
                // numbers [12, 34] and amounts [10, 20] become "12,34" and "10,20".
                familySangam.numberString = TextUtils.join(",", familySangam.numbers);
                final String familyAmounts = TextUtils.join(",", familySangam.amounts);
                // Empty strings are passed as the fifth and seventh arguments; gameType and market
                // are read from the screen.
                BetSubmitter.submit(familySangam, familySangam.numberString, familyAmounts, familySangam.gameType, "", familySangam.market, "");
                return;
            case 1:
                BiometricPrompt biometricPrompt = (BiometricPrompt) targetArg;
                BiometricPrompt.PromptInfo promptInfo = (BiometricPrompt.PromptInfo) dialogArg;
                // Unlike every other code, nothing is dismissed here before the prompt starts.
                biometricPrompt.authenticate(promptInfo);
                return;
            case 2:
                RedBracket redBracket = (RedBracket) targetArg;
                Dialog redBracketDialog = (AlertDialog) dialogArg;
                redBracketDialog.dismiss();
                // Codes 2 to 6 and 9 to 13 repeat this pattern for their own screen class, each
                // launching LockScreen through that screen's lockScreenLauncher.
                redBracket.lockScreenLauncher.launch(new Intent(redBracket, LockScreen.class));
                return;
            case 3:
                TransferCoin transferCoin = (TransferCoin) targetArg;
                Dialog transferCoinDialog = (AlertDialog) dialogArg;
                transferCoinDialog.dismiss();
                transferCoin.lockScreenLauncher.launch(new Intent(transferCoin, LockScreen.class));
                return;
            case 4:
                WithdrawRequests withdrawRequests = (WithdrawRequests) targetArg;
                Dialog withdrawRequestsDialog = (AlertDialog) dialogArg;
                withdrawRequestsDialog.dismiss();
                withdrawRequests.lockScreenLauncher.launch(new Intent(withdrawRequests, LockScreen.class));
                return;
            case 5:
                charts chartsScreen = (charts) targetArg;
                Dialog chartsDialog = (AlertDialog) dialogArg;
                chartsDialog.dismiss();
                chartsScreen.lockScreenLauncher.launch(new Intent(chartsScreen, LockScreen.class));
                return;
            case 6:
                digit_based_jodi digitBasedJodi = (digit_based_jodi) targetArg;
                Dialog digitBasedJodiDialog = (AlertDialog) dialogArg;
                digitBasedJodiDialog.dismiss();
                digitBasedJodi.lockScreenLauncher.launch(new Intent(digitBasedJodi, LockScreen.class));
                return;
            case 7:
                final fullsangam.SubmitListener fullListener = (fullsangam.SubmitListener) targetArg;
                Dialog fullSangamDialog = (AlertDialog) dialogArg;
                fullSangamDialog.dismiss();
                // Same steps as code 0, applied to a fullsangam screen.
                final fullsangam fullSangam = fullListener.outer;
                fullSangam.numberString = TextUtils.join(",", fullSangam.numbers);
                final String fullAmounts = TextUtils.join(",", fullSangam.amounts);
                BetSubmitter.submit(fullSangam, fullSangam.numberString, fullAmounts, fullSangam.gameType, "", fullSangam.market, "");
                return;
            case 8:
                final halfsangam.SubmitListener halfListener = (halfsangam.SubmitListener) targetArg;
                Dialog halfSangamDialog = (AlertDialog) dialogArg;
                halfSangamDialog.dismiss();
                // Same steps as code 0, applied to a halfsangam screen.
                final halfsangam halfSangam = halfListener.outer;
                halfSangam.numberString = TextUtils.join(",", halfSangam.numbers);
                final String halfAmounts = TextUtils.join(",", halfSangam.amounts);
                BetSubmitter.submit(halfSangam, halfSangam.numberString, halfAmounts, halfSangam.gameType, "", halfSangam.market, "");
                return;
            case 9:
                ledger ledgerScreen = (ledger) targetArg;
                Dialog ledgerDialog = (AlertDialog) dialogArg;
                ledgerDialog.dismiss();
                ledgerScreen.lockScreenLauncher.launch(new Intent(ledgerScreen, LockScreen.class));
                return;
            case 10:
                passbook passbookScreen = (passbook) targetArg;
                Dialog passbookDialog = (AlertDialog) dialogArg;
                passbookDialog.dismiss();
                passbookScreen.lockScreenLauncher.launch(new Intent(passbookScreen, LockScreen.class));
                return;
            case 11:
                starline_games starlineGames = (starline_games) targetArg;
                Dialog starlineGamesDialog = (AlertDialog) dialogArg;
                starlineGamesDialog.dismiss();
                starlineGames.lockScreenLauncher.launch(new Intent(starlineGames, LockScreen.class));
                return;
            case 12:
                starline_markets starlineMarkets = (starline_markets) targetArg;
                Dialog starlineMarketsDialog = (AlertDialog) dialogArg;
                starlineMarketsDialog.dismiss();
                starlineMarkets.lockScreenLauncher.launch(new Intent(starlineMarkets, LockScreen.class));
                return;
            case 13:
                thankyou thankyouScreen = (thankyou) targetArg;
                Dialog thankyouDialog = (AlertDialog) dialogArg;
                thankyouDialog.dismiss();
                thankyouScreen.lockScreenLauncher.launch(new Intent(thankyouScreen, LockScreen.class));
                return;
            // Any code below 0 or above 13 lands here and expects a withdraw screen as the target.
            default:
                withdraw withdrawScreen = (withdraw) targetArg;
                Dialog withdrawDialog = (AlertDialog) dialogArg;
                withdrawDialog.dismiss();
                withdrawScreen.lockScreenLauncher.launch(new Intent(withdrawScreen, LockScreen.class));
                return;
        }
    }
}
