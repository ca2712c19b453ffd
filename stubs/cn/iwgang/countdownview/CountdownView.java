// Stand-in for the not-served cn.iwgang CountdownView: a TextView that counts down and shows the time left as HH:MM:SS.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Unlike the library's CountdownView, which extends View and draws its own time, this stub is a
 * TextView that shows the time as plain HH:MM:SS text.
 */
public class CountdownView extends TextView {
    private static final long TICK_MS = 1000L;

    /** Interval in milliseconds between calls of the interval listener; 0 calls it never. */
    private long interval;
    private OnCountdownIntervalListener intervalListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    /** Elapsed-realtime at which the countdown reaches zero; 0 when none runs. */
    private long endAt;
    private long lastIntervalCall;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts down from ms milliseconds; a count of zero or less shows 00:00:00. */
    public void start(long ms) {
        handler.removeCallbacks(tick);
        lastIntervalCall = 0;
        if (ms <= 0) {
            endAt = 0;
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + ms;
        show(ms);
        handler.postDelayed(tick, firstDelay(ms));
    }

    /** Calls the listener every interval milliseconds while the countdown runs. */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    /** The milliseconds left, 0 when no countdown runs. */
    public long getRemainTime() {
        return endAt == 0 ? 0 : Math.max(0, endAt - SystemClock.elapsedRealtime());
    }

    private void tick() {
        long remain = getRemainTime();
        show(remain);
        if (interval > 0 && intervalListener != null) {
            if (lastIntervalCall == 0) {
                lastIntervalCall = remain;
            } else if (remain + interval <= lastIntervalCall) {
                lastIntervalCall = remain;
                intervalListener.onInterval(this, remain);
            }
        }
        if (remain <= 0) {
            endAt = 0;
            return;
        }
        handler.postDelayed(tick, firstDelay(remain));
    }

    /** Delay to the next whole second of the time left, so the display changes on the second. */
    private static long firstDelay(long remain) {
        long part = remain % TICK_MS;
        return part == 0 ? TICK_MS : part;
    }

    private void show(long ms) {
        long seconds = ms / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            handler.removeCallbacks(tick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView view, long remainTime);
    }
}
