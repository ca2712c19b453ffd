package app.ui;

import android.view.View;

import com.lion47.R;
import com.sara777.androidmatkaa.single_panna_bulk;

import java.util.ArrayList;

/**
 * An index of 0 selects the left tab. 1, 2 and any other value pass "0", "4" and "9" to
 * selectDigit.
 */
public final class PannaTabClickListener implements android.view.View.OnClickListener {

    public final int index;

    public final single_panna_bulk activity;

    public PannaTabClickListener(single_panna_bulk activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        single_panna_bulk activity = this.activity;
        switch (this.index) {
            case 0:
                // Tab 0 takes the accent colours, and closeTab is reset to white text on the grey
                // button.
                activity.selectedSession = 0;
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openTab.setBackground(
                        activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeTab.setTextColor(
                        activity.getResources().getColor(R.color.md_white_1000));
                activity.closeTab.setBackground(
                        activity.getResources().getDrawable(R.drawable.button_gray_round));
                // Unless openAvailable is "1", switching to tab 0 discards numbers, amounts and types. It
                // then binds a fresh adapter over those same emptied lists.
                if (!activity.openAvailable.equals("1")) {
                    ArrayList<String> numbers = activity.numbers;
                    numbers.clear();
                    ArrayList<String> amounts = activity.amounts;
                    amounts.clear();
                    ArrayList<String> types = activity.types;
                    types.clear();
                    BetsHistoryAdapter betsHistoryAdapter =
                            new BetsHistoryAdapter(numbers, amounts, types, activity);
                    androidx.fragment.app.ViewHelpers.prepareRecycler(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(betsHistoryAdapter);
                    // bidsLayout is visible only while numbers has entries, so right after the
                    // clear above it is hidden.
                    if (numbers.size() > 0) {
                        activity.bidsLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.bidsLayout.setVisibility(View.GONE);
                    }
                    // totalBidsView is refreshed through DialogHelpers.showCount from the emptied
                    // numbers list.
                    androidx.activity.DialogHelpers.showCount(numbers, new StringBuilder(), "", activity.totalBidsView);
                }
                break;
            case 1:
                activity.selectDigit("0");
                break;
            case 2:
                activity.selectDigit("4");
                break;
            default:
                activity.selectDigit("9");
                break;
        }
    }
}
