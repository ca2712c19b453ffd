/*
 * Click handler for one game tile on the games screen. The tile's fixed position picks a game; if
 * that game's session flag equals the string "1", the screen's shared numberList is cleared,
 * refilled by the matching loader and sent with the market name and game key to the betting
 * screen. Otherwise a market_close dialog shows the market name with its open and close times, and
 * a listener is put on its submit button.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;

public final class GameSelectListener implements View.OnClickListener {
    /**
     * Set when the tile is bound; 0 to 3 select fixed games, and any other value falls to the
     * default single game.
     */
    public final int position;
    /**
     * Supplies the availability flags, times, market name, context and the numberList that each
     * launch fills and sends.
     */
    public final games gamesScreen;

    public GameSelectListener(games activity, int position) {
        this.position = position;
        this.gamesScreen = activity;
    }

    @Override public final void onClick(View view) {
        int position = this.position;
        games gamesScreen = this.gamesScreen;
        // Each branch ends in break, so no case falls through; for example, position 2 with
        // closeAvailable "1" opens single_bet as doublepatti, and with any other value shows the
        // closed dialog.
        switch (position) {
            case 0:
                // Jodi is gated on openAvailable, not closeAvailable; equals is called on the
                // field, so it must be non-null when the tile is tapped.
                if (gamesScreen.openAvailable.equals("1")) {
                    // Clearing first keeps numbers from an earlier tap out of the list, since
                    // every branch reuses the same numberList.
                    gamesScreen.numberList.clear();
                    gamesScreen.loadJodiNumbers();
                    // The extras carry the market name, the game key "jodi", the filled numberList
                    // and the open flag; setFlags replaces any earlier intent flags with
                    // FLAG_ACTIVITY_NEW_TASK.
                    gamesScreen.startActivity(new Intent(gamesScreen, group_jodi.class).putExtra("market", gamesScreen.marketName).putExtra("game", "jodi").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    // Game not available: show the market's open and close times instead
                    AlertDialog.Builder builder = new AlertDialog.Builder(gamesScreen.context);
                    // Inflated with a null parent; every id read below must exist in market_close,
                    // or findViewById returns null and the setText call throws.
                    View dialogView = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                    TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                    TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                    TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                    TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                    marketName.setText(gamesScreen.marketName);
                    // Both open fields show openTime and closeResult shows closeTime, while
                    // MarketItemClickListener fills the same layout from result data instead.
                    openResult.setText(gamesScreen.openTime);
                    openBid.setText(gamesScreen.openTime);
                    closeResult.setText(gamesScreen.closeTime);
                    // closeBid and closeTime go to ViewHelpers.createDialog along with the builder
                    // and inflated view; the dialog it returns is the one styled, shown and wired
                    // below.
                    AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog(closeBid, gamesScreen.closeTime, builder, dialogView, true);
                    // A transparent window background lets the inflated layout's own background
                    // show instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // The submit listener is attached after show(); both happen in this click
                    // callback on the UI thread, so no tap on submit is handled in between.
                    submit.setOnClickListener(new AlertCloseListener(dialog, 12));
                    break;
                }
            case 1:
                // Single panna is gated on closeAvailable, yet open_av still sends openAvailable
                // to the next screen.
                if (gamesScreen.closeAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    gamesScreen.loadSinglePannaNumbers();
                    // The game key "singlepatti" goes with the single panna list, and the target
                    // is single_panna_bulk, not single_bet.
                    gamesScreen.startActivity(new Intent(gamesScreen, single_panna_bulk.class).putExtra("market", gamesScreen.marketName).putExtra("game", "singlepatti").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(gamesScreen.context);
                    View dialogView = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                    TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                    TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                    TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                    TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                    marketName.setText(gamesScreen.marketName);
                    openResult.setText(gamesScreen.openTime);
                    openBid.setText(gamesScreen.openTime);
                    closeResult.setText(gamesScreen.closeTime);
                    AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog(closeBid, gamesScreen.closeTime, builder, dialogView, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // DialogDismissListener dismisses for every mode, so 13 has no special
                    // meaning here.
                    submit.setOnClickListener(new app.ui.DialogDismissListener(dialog, 13));
                    break;
                }
            case 2:
                // Double panna is gated on closeAvailable as well.
                if (gamesScreen.closeAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    gamesScreen.loadDoublePannaNumbers();
                    // Double panna numbers go to single_bet under the key "doublepatti".
                    gamesScreen.startActivity(new Intent(gamesScreen, single_bet.class).putExtra("market", gamesScreen.marketName).putExtra("game", "doublepatti").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(gamesScreen.context);
                    View dialogView = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                    TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                    TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                    TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                    TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                    marketName.setText(gamesScreen.marketName);
                    openResult.setText(gamesScreen.openTime);
                    openBid.setText(gamesScreen.openTime);
                    closeResult.setText(gamesScreen.closeTime);
                    AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog(closeBid, gamesScreen.closeTime, builder, dialogView, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // DialogDismissListener2 dismisses whatever its action value is, so 10 only
                    // closes this dialog on submit.
                    submit.setOnClickListener(new DialogDismissListener2(dialog, 10));
                    break;
                }
            case 3:
                // Full sangam is gated on openAvailable.
                if (gamesScreen.openAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    // All three loaders run on the same cleared list before the launch.
                    gamesScreen.loadSinglePannaNumbers();
                    gamesScreen.loadDoublePannaNumbers();
                    gamesScreen.addTriplePatti();
                    // Unlike the other launches, this intent carries no open_av extra.
                    gamesScreen.startActivity(new Intent(gamesScreen, fullsangam.class).putExtra("market", gamesScreen.marketName).putExtra("game", "fullsangam").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(gamesScreen.context);
                    View dialogView = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                    TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                    TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                    TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                    TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                    marketName.setText(gamesScreen.marketName);
                    openResult.setText(gamesScreen.openTime);
                    openBid.setText(gamesScreen.openTime);
                    closeResult.setText(gamesScreen.closeTime);
                    AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog(closeBid, gamesScreen.closeTime, builder, dialogView, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    submit.setOnClickListener(new AlertCloseListener(dialog, 8));
                    break;
                }
            default:
                // Any position other than 0 to 3, for example 4 or -1, lands here and is gated on
                // closeAvailable.
                if (gamesScreen.closeAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    // Loads the list that OddEven receives under the game key "single".
                    gamesScreen.loadSingleNumbers();
                    gamesScreen.startActivity(new Intent(gamesScreen, OddEven.class).putExtra("market", gamesScreen.marketName).putExtra("game", "single").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(gamesScreen.context);
                    View dialogView = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                    TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                    TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                    TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                    TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                    marketName.setText(gamesScreen.marketName);
                    openResult.setText(gamesScreen.openTime);
                    openBid.setText(gamesScreen.openTime);
                    closeResult.setText(gamesScreen.closeTime);
                    AlertDialog dialog = androidx.fragment.app.ViewHelpers.createDialog(closeBid, gamesScreen.closeTime, builder, dialogView, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // Each closed dialog gets its own listener and number: 12, 13, 10, 8 and 11 by
                    // branch.
                    submit.setOnClickListener(new AlertCloseListener(dialog, 11));
                    break;
                }
        }
    }
}
