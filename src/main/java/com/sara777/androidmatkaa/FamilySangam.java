package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.LinkedHashSet;
import java.util.function.Function;

import app.dispatch.DispatchHandler;
import app.ui.BetConfirmListener;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener2;
import app.ui.GameNumbers;

/**
 * Family sangam: the family of the open panna crossed with the family of the close panna, each
 * pair "open - close" played at the typed amount. A panna's family is every panna made by
 * swapping any of its digits for its cut digit (digit + 5).
 */
public class FamilySangam extends BetScreen {
    public String gameType;
    // The total of the amounts, under the name the listeners use
    public int total;
    public String numberString = "";
    // Open panna, close panna and amount fields.
    public EditText openPannaInput;
    public EditText closePannaInput;
    public EditText amountInput;
    public ActivityResultLauncher<Intent> lockScreenLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchHandler(10, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lion47.R.layout.family_sangam);
        market = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        // Without a "game" extra the screen plays as "fullsangam".
        if (gameType == null) gameType = "fullsangam";

        ((TextView) findViewById(com.lion47.R.id.title)).setText(market);
        openPannaInput = findViewById(com.lion47.R.id.open_panna);
        closePannaInput = findViewById(com.lion47.R.id.close_panna);
        amountInput = findViewById(com.lion47.R.id.amount);
        findBetViews();

        findViewById(com.lion47.R.id.back).setOnClickListener(v -> finish());
        findViewById(com.lion47.R.id.add).setOnClickListener(new ClickActionListener(this, 6));
        findViewById(com.lion47.R.id.submit).setOnClickListener(new SubmitListener(this));
        showBets();
    }

    /**
     * The family of a panna, the panna itself first; empty when the text is not a panna.
     */
    public static String[] familyOf(String panna) {
        // Text outside the panna list gives an empty family before charAt reads three characters,
        // so the loop below always has three digits.
        if (!GameNumbers.allPannas().contains(panna)) {
            return new String[0];
        }
        LinkedHashSet<String> family = new LinkedHashSet<>();
        // Each bit of cuts decides whether that digit is cut, so the 8 masks cover every mix of
        // the three digits. Mask 0 is the panna itself, which is why it comes first in the set.
        // For 123, mask 1 cuts the 1 to 6, giving 623, written 236.
        for (int cuts = 0; cuts < 8; cuts++) {
            int[] digits = new int[3];
            for (int i = 0; i < 3; i++) {
                int digit = panna.charAt(i) - '0';
                // The modulo keeps a cut one digit: 7 cuts to 2, 5 cuts to 0, 0 cuts to 5.
                digits[i] = (cuts >> i & 1) == 1 ? (digit + 5) % 10 : digit;
            }
            // Masks that give the same panna are kept once. In 113, cutting either 1 gives 136.
            // The set keeps first-seen order.
            family.add(pannaOf(digits));
        }
        return family.toArray(new String[0]);
    }

    // The digits in panna order: rising, with 0 counted as 10.
    private static String pannaOf(int[] digits) {
        // 0 sorts as 10 so it lands last. Digits 0, 4, 2 sort as 2, 4, 10 and print as 240.
        int[] order = new int[3];
        for (int i = 0; i < 3; i++) {
            order[i] = digits[i] == 0 ? 10 : digits[i];
        }
        java.util.Arrays.sort(order);
        // The leading "" makes each + join text. Without it, the first two digits would be added
        // as ints.
        return "" + order[0] % 10 + order[1] % 10 + order[2] % 10;
    }

    // The listeners' reload here shows the pending bets (the screen shows no wallet)
    @Override
    public void reload() {
        showBets();
    }

    /**
     * The same total field the listeners use is what BetScreen reads and writes through these two
     * methods.
     */
    @Override
    protected int betsTotal() {
        return total;
    }

    @Override
    protected void setBetsTotal(int total) {
        this.total = total;
    }

    @Override
    protected Function<AlertDialog, View.OnClickListener> lockNotice() {
        return d -> new BetConfirmListener(this, 4, d);
    }

    /**
     * The submit button: the confirmation of the pending bets, whose submit places them.
     */
    public static class SubmitListener extends SubmitButton<FamilySangam> {
        public SubmitListener(FamilySangam outer) {
            super(outer);
        }

        @Override
        protected View.OnClickListener placeBets(AlertDialog confirmation) {
            return new DialogActionListener2(this, 0, confirmation);
        }
    }
}
