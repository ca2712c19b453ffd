// Compile-only stand-in for library-internal code: Media3 UI's PlayerControlView (its settings rows and track menus).
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public abstract class c_2 extends FrameLayout {
    public j1.d0_2 w0;
    public SettingsAdapter u;
    public RecyclerView.Adapter<?> v;
    public RecyclerView.Adapter<?> x;
    public PopupWindow z;
    public View O;

    protected c_2(Context context) {
        super(context);
    }

    public static void a(c_2 controlView) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }

    public static void b(c_2 controlView, float speed) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }

    public abstract void e(RecyclerView.Adapter<?> adapter, View anchor);

    /** The settings list adapter. */
    public abstract static class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public String[] t;
    }

    /** The track-selection adapter's owner. */
    public abstract static class a_2 {
        public c_2 this$0$;
    }

    /** The playback-speed adapter. */
    public abstract static class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public c_2 this$0;
        public float[] t;
        public int u;
    }

    /** A settings row's view holder. */
    public abstract static class f_2 {
        public static int N;
        public c_2 this$0;

        public abstract int c();
    }

    /** The text-track adapter's owner. */
    public abstract static class i_2 {
        public c_2 this$0$;
    }
}
