/*
 * Opens one of five game screens from the games screen, with the game fixed by index: 0 opens
 * group_jodi, 1 SpMotor, 2 single_panna_bulk, 3 FamilySangam, and any other index RedBracket.
 * Indexes 0 to 2 are gated on closeAvailable being "1", while index 3 and the default are gated on
 * openAvailable. Except for index 3, a launch first empties the shared screen.numberList and runs
 * the matching loader on the screen. It then passes that same list as the "list" extra, along with
 * the market name and a game code. When the gate fails, a cancelable market_close dialog shows the
 * market's open and close times instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lion47.R;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.single_panna_bulk;

import java.util.ArrayList;

/**
 * Click listener for the game cards in {@code games}. {@code index} selects the
 * game; when the market is not available a "market closed" dialog is shown
 * instead of opening the game screen.
 */
public final class GameCardClickListener implements View.OnClickListener {

    /**
     * Only chooses the branch; values above 3 or below 0 all reach the default jodi branch.
     */
    public final int               index;
    /**
     * Supplies everything read here (availability flags, market name, times, numberList) and is
     * the Context for startActivity; the dialogs use screen.context instead.
     */
    public final games screen;

    public GameCardClickListener(games screen, int index) {
        this.index  = index;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                // The check is a string comparison against "1", so "0", "" or any other value
                // takes the closed-market path, and the flag must not be null.
                if (screen.closeAvailable.equals("1")) {
                    // list is the same object as screen.numberList, not a copy. It is cleared
                    // before the loader runs, so the extra carries only what the loader leaves in
                    // screen.numberList.
                    ArrayList<String> list = screen.numberList;
                    list.clear();
                    screen.loadJodiNumbers();
                    // Logs the list after loading, at error level under the tag "number_in_game".
                    Log.e("number_in_game", list.toString());
                    // open_av is passed on even though this branch is gated on closeAvailable;
                    // setFlags sits in the chain and affects only the flags, not the extras
                    // already added.
                    screen.startActivity(new Intent(screen, group_jodi.class)
                            .putExtra("market", screen.marketName)
                            .putExtra("game", "Two Digit Panel")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", screen.openAvailable));
                } else {
                    // Built on screen.context, unlike the startActivity path, which uses the
                    // screen itself.
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                    View dialogView = LayoutInflater.from(screen.context).inflate(R.layout.market_close, null);
                    TextView openResult = dialogView.findViewById(R.id.open_result);
                    TextView openBid = dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = dialogView.findViewById(R.id.close_result);
                    TextView closeBid = dialogView.findViewById(R.id.close_bid);
                    TextView marketName = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    marketName.setText(screen.marketName);
                    // The open time fills both the open-result and the open-bid fields; the close
                    // time likewise fills both close fields below.
                    openResult.setText(screen.openTime);
                    openBid.setText(screen.openTime);
                    closeResult.setText(screen.closeTime);
                    closeBid.setText(screen.closeTime);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    // getWindow is called only after create(), because the dialog's window is set
                    // up by create.
                    AlertDialog alert = builder.create();
                    alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    alert.show();
                    // The button listener is attached after show(); it still takes effect because
                    // the inflated view stays the same object. It receives the alert so it can
                    // close it, with a number argument that differs between branches.
                    submit.setOnClickListener(new AlertCloseListener(alert, 9));
                }
                break;
            }

            case 1: {
                // Same closeAvailable gate as index 0, so "1" is needed to open the single-panna
                // game.
                if (screen.closeAvailable.equals("1")) {
                    ArrayList<String> list = screen.numberList;
                    // Emptied before loading so that numbers left by an earlier card on this
                    // screen are not sent with this game.
                    list.clear();
                    screen.loadSinglePannaNumbers();
                    // Sends "singlepatti" as the game code to SpMotor, with the same market, list
                    // and open_av extras as index 0.
                    screen.startActivity(new Intent(screen, SpMotor.class)
                            .putExtra("market", screen.marketName)
                            .putExtra("game", "singlepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", screen.openAvailable));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                    View dialogView = LayoutInflater.from(screen.context).inflate(R.layout.market_close, null);
                    TextView openResult = dialogView.findViewById(R.id.open_result);
                    TextView openBid = dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = dialogView.findViewById(R.id.close_result);
                    TextView closeBid = dialogView.findViewById(R.id.close_bid);
                    TextView marketName = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    marketName.setText(screen.marketName);
                    openResult.setText(screen.openTime);
                    openBid.setText(screen.openTime);
                    closeResult.setText(screen.closeTime);
                    closeBid.setText(screen.closeTime);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog alert = builder.create();
                    alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    alert.show();
                    // This branch closes its dialog through DialogDismissListener3 rather than
                    // AlertCloseListener.
                    submit.setOnClickListener(new DialogDismissListener3(alert, 7));
                }
                break;
            }

            case 2: {
                // Also gated on closeAvailable; the double-panna loader fills the shared list
                // before launch.
                if (screen.closeAvailable.equals("1")) {
                    ArrayList<String> list = screen.numberList;
                    list.clear();
                    screen.loadDoublePannaNumbers();
                    // The double-panna game opens single_panna_bulk with game code "doublepatti".
                    screen.startActivity(new Intent(screen, single_panna_bulk.class)
                            .putExtra("market", screen.marketName)
                            .putExtra("game", "doublepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", screen.openAvailable));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                    View dialogView = LayoutInflater.from(screen.context).inflate(R.layout.market_close, null);
                    TextView openResult = dialogView.findViewById(R.id.open_result);
                    TextView openBid = dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = dialogView.findViewById(R.id.close_result);
                    TextView closeBid = dialogView.findViewById(R.id.close_bid);
                    TextView marketName = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    marketName.setText(screen.marketName);
                    openResult.setText(screen.openTime);
                    openBid.setText(screen.openTime);
                    closeResult.setText(screen.closeTime);
                    closeBid.setText(screen.closeTime);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog alert = builder.create();
                    alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    alert.show();
                    submit.setOnClickListener(new AlertCloseListener(alert, 10));
                }
                break;
            }

            case 3: {
                // Full sangam checks openAvailable only. It neither clears nor reloads the list,
                // so whatever screen.numberList holds now is sent, and no "open_av" extra is
                // added.
                if (screen.openAvailable.equals("1")) {
                    // If an earlier card on this screen ran a loader, those numbers are still in
                    // the list sent here.
                    screen.startActivity(new Intent(screen, FamilySangam.class)
                            .putExtra("market", screen.marketName)
                            .putExtra("game", "fullsangam")
                            .putExtra("list", screen.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                    View dialogView = LayoutInflater.from(screen.context).inflate(R.layout.market_close, null);
                    TextView openResult = dialogView.findViewById(R.id.open_result);
                    TextView openBid = dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = dialogView.findViewById(R.id.close_result);
                    TextView closeBid = dialogView.findViewById(R.id.close_bid);
                    TextView marketName = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    marketName.setText(screen.marketName);
                    openResult.setText(screen.openTime);
                    openBid.setText(screen.openTime);
                    closeResult.setText(screen.closeTime);
                    closeBid.setText(screen.closeTime);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog alert = builder.create();
                    alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    alert.show();
                    // Closed with AlertDismissListener and the value 12.
                    submit.setOnClickListener(new AlertDismissListener(alert, 12));
                }
                break;
            }

            default: {
                // Unlike indexes 0 to 2, the jodi game is gated on openAvailable, so a market open
                // only for closing shows the dialog here.
                if (screen.openAvailable.equals("1")) {
                    ArrayList<String> list = screen.numberList;
                    list.clear();
                    // Reuses the same jodi loader as index 0, but launches RedBracket with game
                    // code "jodi".
                    screen.loadJodiNumbers();
                    screen.startActivity(new Intent(screen, RedBracket.class)
                            .putExtra("market", screen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", screen.openAvailable));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                    View dialogView = LayoutInflater.from(screen.context).inflate(R.layout.market_close, null);
                    TextView openResult = dialogView.findViewById(R.id.open_result);
                    TextView openBid = dialogView.findViewById(R.id.open_bid);
                    TextView closeResult = dialogView.findViewById(R.id.close_result);
                    TextView closeBid = dialogView.findViewById(R.id.close_bid);
                    TextView marketName = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    marketName.setText(screen.marketName);
                    openResult.setText(screen.openTime);
                    openBid.setText(screen.openTime);
                    closeResult.setText(screen.closeTime);
                    closeBid.setText(screen.closeTime);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog alert = builder.create();
                    alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    alert.show();
                    // The default branch closes its dialog with DialogDismissListener and 12.
                    submit.setOnClickListener(new DialogDismissListener(alert, 12));
                }
                break;
            }
        }
    }
}
