/*
 * Shows a chart dialog for one market row of a MarketResultAdapter. Each click inflates
 * chart_layout2, puts the row's name in it and wires three views. The close icon dismisses the
 * dialog. The panel and jodi cards each start the charts activity with an "href" extra, built from
 * AppConfig.baseUrl, a path segment and the URL-encoded market name. The listener reads
 * adapter.context and adapter.names at click time, so position must still index names both when
 * the dialog opens and when a card is tapped.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;

import com.lion47.R;

public final class ChartDialogListener implements android.view.View.OnClickListener {

    /**
     * Supplies the context for the dialog and the intents, and the names list that position
     * indexes.
     */
    public final MarketResultAdapter adapter;

    /**
     * Row index fixed when the listener is made; being final, it does not follow later shifts in
     * the adapter's list.
     */
    public final int position;

    public ChartDialogListener(MarketResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.app.AlertDialog.Builder builder =
                new android.app.AlertDialog.Builder(adapter.context);
        // Inflated with a null parent, so the layout is built detached and gets attached only
        // through the dialog.
        android.view.View dialogView =
                LayoutInflater.from(adapter.context).inflate(R.layout.chart_layout2, null);
        android.widget.ImageView closeButton = dialogView.findViewById(R.id.close);
        android.widget.TextView name = dialogView.findViewById(R.id.name);
        androidx.cardview.widget.CardView chartPanel = dialogView.findViewById(R.id.panel);
        androidx.cardview.widget.CardView chartJodi = dialogView.findViewById(R.id.jodi);
        // The dialog comes from DialogHelpers.createDialog. Its window background is cleared before
        // show().
        android.app.AlertDialog dialog =
                androidx.activity.DialogHelpers.createDialog(builder, dialogView, true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The title is the market name at position; a position past the end of names throws
        // IndexOutOfBoundsException here, before the dialog appears.
        name.setText(adapter.names.get(position));
        dialog.show();
        closeButton.setOnClickListener(new AlertDismissListener(dialog, 9));
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when adapter.context is not an
        // Activity. The name goes through the one-argument URLEncoder.encode, which uses the
        // platform default charset and turns spaces into '+', so a name "A B" yields a path ending
        // in "/chart/panel/A+B".
        chartPanel.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View v) {
                        ChartDialogListener listener = ChartDialogListener.this;
                        listener.adapter.context.startActivity(
                                new Intent(
                                                listener.adapter.context,
                                                com.sara777.androidmatkaa.charts.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(
                                                "href",
                                                AppConfig.baseUrl
                                                        + "/chart/panel/"
                                                        + java.net.URLEncoder.encode(
                                                                listener.adapter
                                                                        .names.get(
                                                                        listener
                                                                                .position))));
                    }
                });
        // Identical to the panel card except for the "/chart/jodi/" segment, so a change to the
        // URL shape must be made in both places.
        chartJodi.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View v) {
                        ChartDialogListener listener = ChartDialogListener.this;
                        listener.adapter.context.startActivity(
                                new Intent(
                                                listener.adapter.context,
                                                com.sara777.androidmatkaa.charts.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(
                                                "href",
                                                AppConfig.baseUrl
                                                        + "/chart/jodi/"
                                                        + java.net.URLEncoder.encode(
                                                                listener.adapter
                                                                        .names.get(
                                                                        listener
                                                                                .position))));
                    }
                });
    }
}
