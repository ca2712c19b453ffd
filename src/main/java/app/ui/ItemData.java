package app.ui;

import android.content.Intent;

/**
 * One row of ItemListAdapter: icon, title, background and line color, and the screen it opens.
 */
public final class ItemData {
    public int icon;
    public String title;
    public int background;
    public int lineColor;
    public Intent intent;
}
