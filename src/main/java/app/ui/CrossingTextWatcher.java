/*
 * Rebuilds the crossing screen's jodi list whenever its digit input changes. afterTextChanged
 * reduces the typed text to its distinct characters and stores them in the screen's digits field.
 * It then forms every ordered pair of those characters and installs a fresh BetAdapter over the
 * list, laid out four wide by prepareRecycler. When an amount is entered, the total shown is that
 * amount times the square of the distinct-digit count. The digits field is state shared with the
 * screen, and comparing it against the new text avoids a rebuild when nothing changed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sara777.androidmatkaa.crossing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * TextWatcher driving the crossing-bet rebuild on every keystroke.
 */
public final class CrossingTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        crossing activity = this.screen;
        // A rebuild is skipped when the text already equals the stored digit string. For example,
        // after "123" has been processed once, the same text "123" triggers no work.
        if (editable != null && editable.length() > 0 && !activity.digits.equals(editable.toString())) {
            String text = editable.toString();
            StringBuilder distinctDigits = new StringBuilder();
            // Per-character counts are collected, but only the key set is used below. The order of
            // the distinct digits therefore follows HashMap iteration, not typing order.
            HashMap counts = new HashMap();
            for (char c : text.toCharArray()) {
                if (counts.containsKey(Character.valueOf(c))) {
                    counts.put(Character.valueOf(c), Integer.valueOf(((Integer) counts.get(Character.valueOf(c))).intValue() + 1));
                } else {
                    counts.put(Character.valueOf(c), 1);
                }
            }
            activity.jodiList.clear();
            // Keep each distinct digit once
            Iterator it = counts.entrySet().iterator();
            while (it.hasNext()) {
                distinctDigits.append(((Map.Entry) it.next()).getKey().toString());
            }
            activity.digits = distinctDigits.toString();
            // Every ordered pair is added, including doubles. With digits 1, 2 and 3 this yields 9
            // jodis: 11, 12, 13, 21, 22, 23, 31, 32, 33.
            for (int i = 0; i < activity.digits.length(); i++) {
                for (int j = 0; j < activity.digits.length(); j++) {
                    activity.jodiList.add(activity.digits.charAt(i) + "" + activity.digits.charAt(j));
                }
            }
            BetAdapter adapter = new BetAdapter(activity.jodiList);
            androidx.fragment.app.ViewHelpers.prepareRecycler(4, activity.recyclerView);
            activity.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            activity.digitsView.setText(activity.digits);
            if (!androidx.fragment.app.ViewHelpers.isEmptyText(activity.amountInput)) {
                TextView totalText = activity.totalText;
                StringBuilder stringBuilder = new StringBuilder();
                // The total is amount × n × n, one stake per jodi. An amount of 10 with 3 distinct
                // digits gives 10 × 3 × 3 = 90. parseInt throws NumberFormatException when the
                // amount text is not an integer.
                stringBuilder.append(Integer.parseInt(activity.amountInput.getText().toString()) * activity.digits.length() * activity.digits.length());
                stringBuilder.append("");
                totalText.setText(stringBuilder.toString());
            }
        } else if (editable.toString().equals("")) {
            // Forget the digits too, so typing the same digits again rebuilds the jodis.
            activity.digits = "";
            activity.digitsView.setText("");
            activity.jodiList.clear();
            // An adapter over the now-empty list is installed so the recycler shows no rows.
            BetAdapter adapter = new BetAdapter(activity.jodiList);
            androidx.fragment.app.ViewHelpers.prepareRecycler(4, activity.recyclerView);
            activity.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public final crossing screen;

    public CrossingTextWatcher(crossing screen) {
        this.screen = screen;
    }
}
