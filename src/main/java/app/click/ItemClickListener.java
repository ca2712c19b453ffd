/*
 * Handles a click on one row of a RecyclerView list, with the adapter, row position and kind fixed
 * at construction. onClick switches on kind: kind 0 casts the adapter to c_2.d_2, and every other
 * kind treats it as DepositHistoryAdapter and shows that row's receipt image in a dialog loaded
 * through Glide.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lion47.R;

import app.ui.AppConfig;
import app.ui.DepositHistoryAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    /**
     * Captured when the listener is built, so it names the row as it was at bind time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int index = this.position;
        RecyclerView.Adapter clickedAdapter = this.adapter;
        switch (kind) {
            case 0:
                androidx.media3.ui.c_2.d_2 optionsAdapter = (androidx.media3.ui.c_2.d_2) clickedAdapter;
                int selectedIndex = optionsAdapter.u;
                androidx.media3.ui.c_2 controlView = optionsAdapter.this$0;
                // b is called with t[index] only when the clicked index differs from u, and
                // z.dismiss() runs in both cases.
                if (index != selectedIndex) {
                    androidx.media3.ui.c_2.b(controlView, optionsAdapter.t[index]);
                }
                controlView.z.dismiss();
                return;
            default:
                DepositHistoryAdapter depositHistoryAdapter = (DepositHistoryAdapter) clickedAdapter;
                depositHistoryAdapter.getClass();
                Context context = depositHistoryAdapter.context;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View imageDialogView = LayoutInflater.from(context).inflate(R.layout.image_view, null);
                ImageView imageView = imageDialogView.findViewById(R.id.image);
                String baseUrl = AppConfig.baseUrl;
                // The logged and loaded URLs are built the same way: baseUrl, then "api/", then
                // the receipt entry for this row. For example, a receipt "r.jpg" gives baseUrl +
                // "api/r.jpg".
                Log.e("as", baseUrl + "api/" + depositHistoryAdapter.receipt.get(index));
                Glide.with(context).load(androidx.activity.DialogHelpers.newBuilder(baseUrl, "api/").append(depositHistoryAdapter.receipt.get(index)).toString()).into(imageView);
                // createDialog gets true here, where the RedBracket error dialog passes false.
                AlertDialog imageDialog = androidx.activity.DialogHelpers.createDialog(builder, imageDialogView, true);
                imageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                imageDialog.show();
                return;
        }
    }

    /**
     * The arguments come in the order adapter, position, kind, so swapping the two ints at a call
     * site changes both the case taken and the row used.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
