package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;

import com.lion47.R;

/**
 * Shows the chart picker for the market at the position captured at construction. Both buttons
 * open charts with an href built from that market's name.
 */
public final class ChartDialogListener implements android.view.View.OnClickListener {

    public final MarketResultAdapter holder;

    public final int position;

    public ChartDialogListener(MarketResultAdapter marketResultAdapter, int i) {
        this.holder = marketResultAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.app.AlertDialog.Builder builderSingle =
                new android.app.AlertDialog.Builder(holder.context);
        android.view.View bottomSheetView =
                LayoutInflater.from(holder.context).inflate(R.layout.chart_layout2, null);
        android.widget.ImageView closeDialog = bottomSheetView.findViewById(R.id.close);
        android.widget.TextView name = bottomSheetView.findViewById(R.id.name);
        androidx.cardview.widget.CardView chartPanel = bottomSheetView.findViewById(R.id.panel);
        androidx.cardview.widget.CardView chartJodi = bottomSheetView.findViewById(R.id.jodi);
        // The dialog comes from DialogHelpers.createDialog. Its window background is cleared before
        // show().
        android.app.AlertDialog dialog =
                androidx.activity.DialogHelpers.createDialog(builderSingle, bottomSheetView, true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // names.get(position) throws IndexOutOfBoundsException if names has shrunk below the
        // captured position since this listener was created.
        name.setText(holder.names.get(position));
        dialog.show();
        // The close listener is attached after show(), while the dialog is already visible.
        closeDialog.setOnClickListener(new AlertDismissListener(dialog, 9));
        chartPanel.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View view1) {
                        ChartDialogListener ChartDialogListener2 = ChartDialogListener.this;
                        // The single-argument URLEncoder.encode turns spaces into "+". For
                        // example, "Main Day" gives baseUrl + "/chart/panel/Main+Day".
                        ChartDialogListener2.holder.context.startActivity(
                                new Intent(
                                                ChartDialogListener2.holder.context,
                                                com.sara777.androidmatkaa.charts.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(
                                                "href",
                                                AppConfig.baseUrl
                                                        + "/chart/panel/"
                                                        + java.net.URLEncoder.encode(
                                                                ChartDialogListener2.holder
                                                                        .names.get(
                                                                        ChartDialogListener2
                                                                                .position))));
                    }
                });
        // Works the same as the panel button but builds the path under "/chart/jodi/".
        chartJodi.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View view1) {
                        ChartDialogListener ChartDialogListener2 = ChartDialogListener.this;
                        ChartDialogListener2.holder.context.startActivity(
                                new Intent(
                                                ChartDialogListener2.holder.context,
                                                com.sara777.androidmatkaa.charts.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(
                                                "href",
                                                AppConfig.baseUrl
                                                        + "/chart/jodi/"
                                                        + java.net.URLEncoder.encode(
                                                                ChartDialogListener2.holder
                                                                        .names.get(
                                                                        ChartDialogListener2
                                                                                .position))));
                    }
                });
    }
}
