package com.sara777.androidmatkaa;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lion47.R;

/**
 * A row of page numbers under a paged list. A tap on a number tells the page listener which
 * (0-based) page to load.
 */
public class PaginationView extends LinearLayout {

    /**
     * Told the page the user picked.
     */
    public interface PageListener {
        void onPageSelected(int page);
    }

    /**
     * May stay null; taps are then ignored.
     */
    public PageListener pageListener;

    public PaginationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The constructor used when the view is inflated from a layout; it sets the same row layout as
     * the other one.
     */
    public PaginationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * Shows one number per page, the current one highlighted; a single page shows nothing.
     */
    public void setPages(int pages, int current) {
        // Clears the old numbers so repeated calls replace the row instead of adding to it.
        removeAllViews();
        // Zero or negative counts hide the row too.
        if (pages <= 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < pages; i++) {
            final int page = i;
            TextView number = new TextView(getContext());
            // Pages are 0-based but shown 1-based: page 0 reads "1", page 4 reads "5".
            number.setText(String.valueOf(i + 1));
            // These are pixels, not dp.
            number.setPadding(24, 12, 24, 12);
            number.setGravity(Gravity.CENTER);
            // The current page gets no click listener, so tapping it does nothing. If current is
            // outside 0 to pages - 1, no number is highlighted and every number can be tapped.
            if (i == current) {
                number.setTextColor(getResources().getColor(R.color.md_white_1000));
                number.setBackgroundColor(getResources().getColor(R.color.primary));
                number.setTypeface(number.getTypeface(), Typeface.BOLD);
            } else {
                number.setTextColor(getResources().getColor(R.color.primary));
                number.setOnClickListener(v -> {
                    if (pageListener != null) {
                        pageListener.onPageSelected(page);
                    }
                });
            }
            addView(number);
        }
    }
}
