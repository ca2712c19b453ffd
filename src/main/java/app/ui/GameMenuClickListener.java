/*
 * Routes a tap on a game menu entry either to a betting screen or to a market-closed dialog, using
 * an index fixed when the listener is created. Each open path clears the games activity's shared
 * numberList and refills it through the activity's loader methods. It then launches the target
 * screen with the market name, a game label, that list and openAvailable as extras. Because
 * numberList is cleared first, only the numbers loaded by the chosen path are sent. Each closed
 * path fills the market_close layout with the market's name and times, and wires its submit view
 * to dismiss the dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lion47.R;
import com.sara777.androidmatkaa.games;

/**
 * Handles a tap on one game menu entry. Cases 0 to 3 open only when closeAvailable is "1". Any other
 * index takes the jodi path, which checks openAvailable instead. When the check fails, each path
 * shows the same market-closed dialog.
 */
public final class GameMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 3 map to specific games, and every other value,
     * negative ones included, falls to the jodi path.
     */
    public final int index;
    public final games game;

    public GameMenuClickListener(games activity, int index) {
        this.index = index;
        game = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        games game = this.game;
        View dialogView;
        switch (index) {
            case 0:
                // Only the exact string "1" counts as available, and any other value leads to the
                // closed dialog. equals is called on the field itself, so a null closeAvailable
                // would throw NullPointerException.
                if (game.closeAvailable.equals("1")) {
                    // The list is cleared so numbers from an earlier tap are not carried over. The
                    // three loaders then append in order single panna, double panna and triple
                    // patti, so the Panel Group screen receives all three kinds in one list.
                    game.numberList.clear();
                    game.loadSinglePannaNumbers();
                    game.loadDoublePannaNumbers();
                    game.addTriplePatti();

                    // On this path open_av carries openAvailable unchecked, because only
                    // closeAvailable was tested. The target screen gets whatever value that field
                    // holds.
                    android.content.Intent gp = new android.content.Intent(game, com.sara777.androidmatkaa.group_jodi.class)
                            .putExtra("market", game.marketName)
                            .putExtra("game", "Panel Group")
                            .putExtra("list", game.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", game.openAvailable);
                    game.startActivity(gp);
                } else {
                    // Market closed: build a dialog from the market_close layout showing the
                    // market name and its open and close times.
                    android.app.AlertDialog.Builder builder =
                            new android.app.AlertDialog.Builder(game.context);
                    // The view is inflated with no parent, so it is attached only when the dialog
                    // takes it as its content.
                    dialogView = android.view.LayoutInflater.from(game.context)
                                    .inflate(R.layout.market_close, null);
                    android.widget.TextView openResult =
                            dialogView.findViewById(R.id.open_result);
                    android.widget.TextView openDigit =
                            dialogView.findViewById(R.id.open_bid);
                    android.widget.TextView closeResult =
                            dialogView.findViewById(R.id.close_result);
                    android.widget.TextView closeDigit =
                            dialogView.findViewById(R.id.close_bid);
                    android.widget.TextView marketName =
                            dialogView.findViewById(R.id.market_name);
                    android.view.View submit =
                            dialogView.findViewById(R.id.submit);
                    marketName.setText(game.marketName);
                    openResult.setText(game.openTime);
                    // open_bid is set to the open time too, so both open views show the same text.
                    // The close_bid view and closeTime are not set here but passed to
                    // createDialog.
                    openDigit.setText(game.openTime);
                    closeResult.setText(game.closeTime);
                    android.app.AlertDialog d =
                            androidx.fragment.app.ViewHelpers.createDialog(closeDigit, game.closeTime, builder, dialogView, true);
                    // The window background is made transparent, so the default dialog frame does
                    // not draw behind the inflated layout.
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();
                    // The submit listener is attached after show. Each branch passes the dialog
                    // together with a number: 11, 13, 11, 7 and 15 in turn. The listener class
                    // also varies between DialogDismissListener, AlertDismissListener and
                    // DialogDismissListener2, and the number is handled inside those classes.
                    submit.setOnClickListener(new DialogDismissListener(d, 11));
                }
                break;
            case 1:
                if (game.closeAvailable.equals("1")) {
                    game.numberList.clear();
                    // Only double panna numbers are loaded, and SpMotor is opened with the label
                    // doublepatti.
                    game.loadDoublePannaNumbers();

                    android.content.Intent sp =
                            new android.content.Intent(game,
                                    com.sara777.androidmatkaa.SpMotor.class)
                                    .putExtra("market", game.marketName)
                                    .putExtra("game", "doublepatti")
                                    .putExtra("list", game.numberList)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("open_av", game.openAvailable);
                    game.startActivity(sp);
                } else {
                    // The closed dialog is built the same way as in case 0. Only the dismiss
                    // listener class and its number differ.
                    android.app.AlertDialog.Builder builder =
                            new android.app.AlertDialog.Builder(game.context);
                    dialogView = android.view.LayoutInflater.from(game.context)
                                    .inflate(R.layout.market_close, null);
                    android.widget.TextView openResult =
                            dialogView.findViewById(R.id.open_result);
                    android.widget.TextView openDigit =
                            dialogView.findViewById(R.id.open_bid);
                    android.widget.TextView closeResult =
                            dialogView.findViewById(R.id.close_result);
                    android.widget.TextView closeDigit =
                            dialogView.findViewById(R.id.close_bid);
                    android.widget.TextView marketName =
                            dialogView.findViewById(R.id.market_name);
                    android.view.View submit =
                            dialogView.findViewById(R.id.submit);
                    marketName.setText(game.marketName);
                    openResult.setText(game.openTime);
                    openDigit.setText(game.openTime);
                    closeResult.setText(game.closeTime);
                    android.app.AlertDialog d =
                            androidx.fragment.app.ViewHelpers.createDialog(closeDigit, game.closeTime, builder, dialogView, true);
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();
                    // AlertDismissListener is used here with 13, where case 0 used
                    // DialogDismissListener with 11.
                    submit.setOnClickListener(new AlertDismissListener(d, 13));
                }
                break;
            case 2:
                if (game.closeAvailable.equals("1")) {
                    game.numberList.clear();
                    // Only triple patti entries are added, and single_bet is opened with the label
                    // triplepatti.
                    game.addTriplePatti();

                    android.content.Intent tp =
                            new android.content.Intent(game,
                                    com.sara777.androidmatkaa.single_bet.class)
                                    .putExtra("market", game.marketName)
                                    .putExtra("game", "triplepatti")
                                    .putExtra("list", game.numberList)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("open_av", game.openAvailable);
                    game.startActivity(tp);
                } else {
                    // The closed dialog is again the same as in case 0, apart from the listener
                    // wired below.
                    android.app.AlertDialog.Builder builder =
                            new android.app.AlertDialog.Builder(game.context);
                    dialogView = android.view.LayoutInflater.from(game.context)
                                    .inflate(R.layout.market_close, null);
                    android.widget.TextView openResult =
                            dialogView.findViewById(R.id.open_result);
                    android.widget.TextView openDigit =
                            dialogView.findViewById(R.id.open_bid);
                    android.widget.TextView closeResult =
                            dialogView.findViewById(R.id.close_result);
                    android.widget.TextView closeDigit =
                            dialogView.findViewById(R.id.close_bid);
                    android.widget.TextView marketName =
                            dialogView.findViewById(R.id.market_name);
                    android.view.View submit =
                            dialogView.findViewById(R.id.submit);
                    marketName.setText(game.marketName);
                    openResult.setText(game.openTime);
                    openDigit.setText(game.openTime);
                    closeResult.setText(game.closeTime);
                    android.app.AlertDialog d =
                            androidx.fragment.app.ViewHelpers.createDialog(closeDigit, game.closeTime, builder, dialogView, true);
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();
                    // This is the same AlertDismissListener class as case 1, but it receives 11,
                    // the number case 0 gives to DialogDismissListener.
                    submit.setOnClickListener(new AlertDismissListener(d, 11));
                }
                break;
            case 3:
                if (game.closeAvailable.equals("1")) {
                    // All five number groups are loaded in order single, jodi, single panna,
                    // double panna and triple patti. AllinOne thus receives every kind in one
                    // list, although its game extra is "single".
                    game.numberList.clear();
                    game.loadSingleNumbers();
                    game.loadJodiNumbers();
                    game.loadSinglePannaNumbers();
                    game.loadDoublePannaNumbers();
                    game.addTriplePatti();

                    android.content.Intent aio = new android.content.Intent(game, com.sara777.androidmatkaa.AllinOne.class)
                            .putExtra("market", game.marketName)
                            .putExtra("game", "single")
                            .putExtra("list", game.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", game.openAvailable);
                    game.startActivity(aio);
                } else {
                    // This is the same closed dialog as in the cases above.
                    android.app.AlertDialog.Builder builder =
                            new android.app.AlertDialog.Builder(game.context);
                    dialogView = android.view.LayoutInflater.from(game.context)
                                    .inflate(R.layout.market_close, null);
                    android.widget.TextView openResult =
                            dialogView.findViewById(R.id.open_result);
                    android.widget.TextView openDigit =
                            dialogView.findViewById(R.id.open_bid);
                    android.widget.TextView closeResult =
                            dialogView.findViewById(R.id.close_result);
                    android.widget.TextView closeDigit =
                            dialogView.findViewById(R.id.close_bid);
                    android.widget.TextView marketName =
                            dialogView.findViewById(R.id.market_name);
                    android.view.View submit =
                            dialogView.findViewById(R.id.submit);
                    marketName.setText(game.marketName);
                    openResult.setText(game.openTime);
                    openDigit.setText(game.openTime);
                    closeResult.setText(game.closeTime);
                    android.app.AlertDialog d =
                            androidx.fragment.app.ViewHelpers.createDialog(closeDigit, game.closeTime, builder, dialogView, true);
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();
                    // Only this case uses DialogDismissListener2, and it passes 7.
                    submit.setOnClickListener(new DialogDismissListener2(d, 7));
                }
                break;
            // Unlike cases 0 to 3, this path checks openAvailable rather than closeAvailable, and the
            // list holds only jodi digits.
            default:
                if (game.openAvailable.equals("1")) {
                    game.numberList.clear();
                    // Only jodi numbers are loaded, and CrossingJodi is launched with the label
                    // jodi.
                    game.loadJodiNumbers();

                    // openAvailable was just checked to equal "1", so on this path the open_av
                    // extra is always "1".
                    android.content.Intent jodi = new android.content.Intent(game, com.sara777.androidmatkaa.CrossingJodi.class)
                            .putExtra("market", game.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", game.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", game.openAvailable);
                    game.startActivity(jodi);
                } else {
                    // The closed dialog again uses the market_close layout, here reached when
                    // openAvailable is not "1".
                    android.app.AlertDialog.Builder builder =
                            new android.app.AlertDialog.Builder(game.context);
                    dialogView = android.view.LayoutInflater.from(game.context)
                                    .inflate(R.layout.market_close, null);
                    android.widget.TextView openResult =
                            dialogView.findViewById(R.id.open_result);
                    android.widget.TextView openDigit =
                            dialogView.findViewById(R.id.open_bid);
                    android.widget.TextView closeResult =
                            dialogView.findViewById(R.id.close_result);
                    android.widget.TextView closeDigit =
                            dialogView.findViewById(R.id.close_bid);
                    android.widget.TextView marketName =
                            dialogView.findViewById(R.id.market_name);
                    android.view.View submit =
                            dialogView.findViewById(R.id.submit);
                    marketName.setText(game.marketName);
                    openResult.setText(game.openTime);
                    openDigit.setText(game.openTime);
                    closeResult.setText(game.closeTime);
                    android.app.AlertDialog d =
                            androidx.fragment.app.ViewHelpers.createDialog(closeDigit, game.closeTime, builder, dialogView, true);
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();
                    // AlertDismissListener is used again, now with 15.
                    submit.setOnClickListener(new AlertDismissListener(d, 15));
                }
                break;
        }
    }
}
