// Stand-in for the not-served com.smarteist.autoimageslider SliderView: shows its adapter's slides one at a time and moves on every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private static final long CYCLE_MS = 4000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::showNext;
    private final Runnable changed = this::onAdapterChanged;
    private SliderViewAdapter adapter;
    private int position;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderAdapter(SliderViewAdapter sliderAdapter) {
        if (adapter != null) {
            adapter.unregisterObserver(changed);
        }
        adapter = sliderAdapter;
        position = 0;
        if (adapter != null) {
            adapter.registerObserver(changed);
        }
        show();
    }

    private void onAdapterChanged() {
        if (adapter == null || position >= adapter.getCount()) {
            position = 0;
        }
        show();
    }

    private void showNext() {
        if (adapter != null && adapter.getCount() > 0) {
            position = (position + 1) % adapter.getCount();
        }
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        handler.removeCallbacks(next);
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Each change builds a fresh view holder and shows it with no swipe or animation, unlike
        // the library, which pages its slides in a ViewPager.
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adapter.getCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, CYCLE_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && adapter.getCount() > 1) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, CYCLE_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
