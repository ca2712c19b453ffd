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

/**
 * Click handler for one game tile on the games screen. The position passed in picks the game, and
 * each game is gated on the market's open or close flag.
 */
public final class GameSelectListener implements View.OnClickListener {
    public final int position;
    public final games gamesScreen;

    public GameSelectListener(games games1, int i) {
        this.position = i;
        this.gamesScreen = games1;
    }

    @Override public final void onClick(View view) {
        int i = this.position;
        games gamesScreen = this.gamesScreen;
        // Every branch ends in break, so no case falls through. The availability flags are
        // compared with equals, so a null flag throws here.
        switch (i) {
            case 0:
                // Jodi bets need the open session, so this case checks openAvailable and not
                // closeAvailable.
                if (gamesScreen.openAvailable.equals("1")) {
                    // The list is cleared before loading so numbers from an earlier game don't
                    // travel with this intent.
                    gamesScreen.numberList.clear();
                    gamesScreen.loadJodiNumbers();
                    // The extras market, game, list and open_av are what the target screen
                    // receives. The game tag here is "jodi".
                    gamesScreen.startActivity(new Intent(gamesScreen, group_jodi.class).putExtra("market", gamesScreen.marketName).putExtra("game", "jodi").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    // Game not available: show the market's open and close times instead
                    AlertDialog.Builder builder = new AlertDialog.Builder(gamesScreen.context);
                    // The market_close layout is inflated without a parent because it only becomes
                    // the dialog's content view.
                    View inflate = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.open_result);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.open_bid);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.close_result);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.close_bid);
                    TextView textView5 = (TextView) inflate.findViewById(R.id.market_name);
                    TextView textView6 = (TextView) inflate.findViewById(R.id.submit);
                    textView5.setText(gamesScreen.marketName);
                    // Both open fields show openTime. close_bid and closeTime are handed to the
                    // builder call together with the view.
                    textView.setText(gamesScreen.openTime);
                    textView2.setText(gamesScreen.openTime);
                    textView3.setText(gamesScreen.closeTime);
                    AlertDialog create = androidx.fragment.app.ViewHelpers.createDialog(textView4, gamesScreen.closeTime, builder, inflate, true);
                    // The window background is set after the dialog is created and before it is
                    // shown.
                    create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create.show();
                    // The submit view is wired only after show, so it always refers to this dialog
                    // instance.
                    textView6.setOnClickListener(new AlertCloseListener(create, 12));
                    break;
                }
            case 1:
                // The single panna game is gated on the close session flag.
                if (gamesScreen.closeAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    gamesScreen.loadSinglePannaNumbers();
                    // Tagged "singlepatti". open_av is still forwarded even though the gate here
                    // was closeAvailable.
                    gamesScreen.startActivity(new Intent(gamesScreen, single_panna_bulk.class).putExtra("market", gamesScreen.marketName).putExtra("game", "singlepatti").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(gamesScreen.context);
                    View inflate2 = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView textView7 = (TextView) inflate2.findViewById(R.id.open_result);
                    TextView textView8 = (TextView) inflate2.findViewById(R.id.open_bid);
                    TextView textView9 = (TextView) inflate2.findViewById(R.id.close_result);
                    TextView textView10 = (TextView) inflate2.findViewById(R.id.close_bid);
                    TextView textView11 = (TextView) inflate2.findViewById(R.id.market_name);
                    TextView textView12 = (TextView) inflate2.findViewById(R.id.submit);
                    textView11.setText(gamesScreen.marketName);
                    textView7.setText(gamesScreen.openTime);
                    textView8.setText(gamesScreen.openTime);
                    textView9.setText(gamesScreen.closeTime);
                    AlertDialog create2 = androidx.fragment.app.ViewHelpers.createDialog(textView10, gamesScreen.closeTime, builder2, inflate2, true);
                    create2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create2.show();
                    // DialogDismissListener2 dismisses for every action code, so 13 has no special
                    // meaning here.
                    textView12.setOnClickListener(new app.ui.DialogDismissListener(create2, 13));
                    break;
                }
            case 2:
                // Double panna is also gated on the close session. It opens single_bet under the
                // tag "doublepatti".
                if (gamesScreen.closeAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    gamesScreen.loadDoublePannaNumbers();
                    gamesScreen.startActivity(new Intent(gamesScreen, single_bet.class).putExtra("market", gamesScreen.marketName).putExtra("game", "doublepatti").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(gamesScreen.context);
                    View inflate3 = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView textView13 = (TextView) inflate3.findViewById(R.id.open_result);
                    TextView textView14 = (TextView) inflate3.findViewById(R.id.open_bid);
                    TextView textView15 = (TextView) inflate3.findViewById(R.id.close_result);
                    TextView textView16 = (TextView) inflate3.findViewById(R.id.close_bid);
                    TextView textView17 = (TextView) inflate3.findViewById(R.id.market_name);
                    TextView textView18 = (TextView) inflate3.findViewById(R.id.submit);
                    textView17.setText(gamesScreen.marketName);
                    textView13.setText(gamesScreen.openTime);
                    textView14.setText(gamesScreen.openTime);
                    textView15.setText(gamesScreen.closeTime);
                    AlertDialog create3 = androidx.fragment.app.ViewHelpers.createDialog(textView16, gamesScreen.closeTime, builder3, inflate3, true);
                    create3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create3.show();
                    // Any action code dismisses, including 10.
                    textView18.setOnClickListener(new DialogDismissListener2(create3, 10));
                    break;
                }
            case 3:
                // Full sangam needs the open session.
                if (gamesScreen.openAvailable.equals("1")) {
                    // The three loaders run in this order into numberList, and that list is sent
                    // as the "list" extra. Unlike the other cases, no open_av extra is added.
                    gamesScreen.numberList.clear();
                    gamesScreen.loadSinglePannaNumbers();
                    gamesScreen.loadDoublePannaNumbers();
                    gamesScreen.addTriplePatti();
                    gamesScreen.startActivity(new Intent(gamesScreen, fullsangam.class).putExtra("market", gamesScreen.marketName).putExtra("game", "fullsangam").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                } else {
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(gamesScreen.context);
                    View inflate4 = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView textView19 = (TextView) inflate4.findViewById(R.id.open_result);
                    TextView textView20 = (TextView) inflate4.findViewById(R.id.open_bid);
                    TextView textView21 = (TextView) inflate4.findViewById(R.id.close_result);
                    TextView textView22 = (TextView) inflate4.findViewById(R.id.close_bid);
                    TextView textView23 = (TextView) inflate4.findViewById(R.id.market_name);
                    TextView textView24 = (TextView) inflate4.findViewById(R.id.submit);
                    textView23.setText(gamesScreen.marketName);
                    textView19.setText(gamesScreen.openTime);
                    textView20.setText(gamesScreen.openTime);
                    textView21.setText(gamesScreen.closeTime);
                    AlertDialog create4 = androidx.fragment.app.ViewHelpers.createDialog(textView22, gamesScreen.closeTime, builder4, inflate4, true);
                    create4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create4.show();
                    textView24.setOnClickListener(new AlertCloseListener(create4, 8));
                    break;
                }
            default:
                // Every other position, such as a fourth or later tile, opens the single digit
                // game gated on the close session.
                if (gamesScreen.closeAvailable.equals("1")) {
                    gamesScreen.numberList.clear();
                    gamesScreen.loadSingleNumbers();
                    gamesScreen.startActivity(new Intent(gamesScreen, OddEven.class).putExtra("market", gamesScreen.marketName).putExtra("game", "single").putExtra("list", gamesScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gamesScreen.openAvailable));
                    break;
                } else {
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(gamesScreen.context);
                    View inflate5 = LayoutInflater.from(gamesScreen.context).inflate(R.layout.market_close, null);
                    TextView textView25 = (TextView) inflate5.findViewById(R.id.open_result);
                    TextView textView26 = (TextView) inflate5.findViewById(R.id.open_bid);
                    TextView textView27 = (TextView) inflate5.findViewById(R.id.close_result);
                    TextView textView28 = (TextView) inflate5.findViewById(R.id.close_bid);
                    TextView textView29 = (TextView) inflate5.findViewById(R.id.market_name);
                    TextView textView30 = (TextView) inflate5.findViewById(R.id.submit);
                    textView29.setText(gamesScreen.marketName);
                    textView25.setText(gamesScreen.openTime);
                    textView26.setText(gamesScreen.openTime);
                    textView27.setText(gamesScreen.closeTime);
                    AlertDialog create5 = androidx.fragment.app.ViewHelpers.createDialog(textView28, gamesScreen.closeTime, builder5, inflate5, true);
                    create5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create5.show();
                    textView30.setOnClickListener(new AlertCloseListener(create5, 11));
                    break;
                }
        }
    }
}
