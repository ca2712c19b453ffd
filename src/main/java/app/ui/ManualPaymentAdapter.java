/*
 * RecyclerView adapter for the manual_deposit screen that shows one payment option per row. Rows
 * come from three parallel string lists: image URLs, UPI ids and bank texts. Each row inflates the
 * manual_payment layout, and binding shows or hides its UPI, bank and QR sections depending on
 * whether that row's string is empty. The copy button gets a CopyUpiListener for its position,
 * bank text is rendered from HTML, and the QR image is loaded with Glide.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.manual_deposit;

import java.util.ArrayList;

public final class ManualPaymentAdapter extends RecyclerView.Adapter {
    /**
     * All three lists are indexed by row position and are replaced by the ones given to the
     * constructor. Each must be at least as long as bankTexts, which sets the row count.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> upiIds = new ArrayList<>();
    public ArrayList<String> bankTexts = new ArrayList<>();
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManualPaymentAdapter.PaymentViewHolder viewHolder = (ManualPaymentAdapter.PaymentViewHolder) holder;

        // An empty string hides the section; a null entry would throw here, because equals is
        // called on it.
        if (!upiIds.get(position).equals("")) {
            viewHolder.upiIdText.setText(upiIds.get(position));
            viewHolder.upiView.setVisibility(View.VISIBLE);
            // Each bind attaches a new listener that carries this position, replacing any listener
            // left by the recycled row.
            viewHolder.copyButton.setOnClickListener(new CopyUpiListener(this, position));
        } else viewHolder.upiView.setVisibility(View.GONE);

        if (!bankTexts.get(position).equals("")) {
            // Compact mode turns the markup into styled text and separates block elements with
            // single line breaks.
            viewHolder.bankText.setText(Html.fromHtml(bankTexts.get(position), Html.FROM_HTML_MODE_COMPACT));
            viewHolder.bankView.setVisibility(View.VISIBLE);
        } else viewHolder.bankView.setVisibility(View.GONE);

        if (!imageUrls.get(position).equals("")) {
            // Glide fetches the URL asynchronously into the QR view, with the request tied to the
            // context activity.
            com.bumptech.glide.Glide.with(context).load(imageUrls.get(position)).into(viewHolder.qrImage);
            viewHolder.qrView.setVisibility(View.VISIBLE);
        } else viewHolder.qrView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.DialogHelpers.inflate(parent, R.layout.manual_payment, parent, false);

        return new PaymentViewHolder(view);
    }

    /**
     * The raw ArrayList parameters are assigned unchecked to the typed fields, so callers must
     * pass lists that hold only strings.
     */
    public ManualPaymentAdapter(manual_deposit context, ArrayList imageUrls, ArrayList upiIds, ArrayList bankTexts) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.upiIds = upiIds;
        this.bankTexts = bankTexts;
    }

    @Override
    public final int getItemCount() {
        // The row count follows bankTexts alone. For example, with 3 bank texts and 2 UPI ids,
        // binding row 2 throws IndexOutOfBoundsException at the UPI lookup.
        return bankTexts.size();
    }

    /**
     * Holds a row's views, found once when the holder is created so that binding does not search
     * the layout again.
     */
    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final TextView upiIdText;
        public final LinearLayout upiView;
        public final LinearLayout qrView;
        public final LinearLayout bankView;
        public final TextView copyButton;
        public final TextView bankText;
        public final ImageView qrImage;

        public PaymentViewHolder(View view) {
            super(view);
            upiIdText = view.findViewById(R.id.upi_id);
            upiView = view.findViewById(R.id.upi_view);
            qrView = view.findViewById(R.id.qr_view);
            bankView = view.findViewById(R.id.bank_view);
            copyButton = view.findViewById(R.id.copy);
            bankText = view.findViewById(R.id.bank_text);
            qrImage = view.findViewById(R.id.qr_image);
        }

    }
}
