package androidx.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Small helpers shared by the app's screens and listeners.
 */
public final class DialogHelpers {
    private DialogHelpers() {
    }

    /** The number typed in the view. */
    public static int parseNumber(TextView view) {
        // Throws NumberFormatException for empty text, spaces or non-digits, such as "" or "12a",
        // and for values past 2147483647. "+5" parses to 5.
        return Integer.parseInt(view.getText().toString());
    }

    /** Builds the dialog around the view. */
    public static AlertDialog createDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        // When false, neither the back key nor a tap outside closes the dialog, so the layout must
        // offer its own way out.
        builder.setCancelable(cancelable);
        return builder.create();
    }

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, inflate returns root rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * start must not be null, because new StringBuilder(null) throws NullPointerException.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String first, String second) {
        // A null second is appended as the text "null".
        return new StringBuilder(first).append(second);
    }

    /** Adds the view's text to the list. */
    public static void addText(TextView view, List<String> list) {
        list.add(view.getText().toString());
    }

    /** Puts the view's text into the map under the key. */
    public static void putText(TextView view, Map<String, String> map, String key) {
        map.put(key, view.getText().toString());
    }

    /**
     * Adds the four in this order, and null values go in as they are.
     */
    public static void addAll(List<String> list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /** Shows the list's size followed by the suffix. */
    public static void showCount(List<?> list, StringBuilder sb, String suffix, TextView view) {
        // Appends to whatever sb already holds. For 3 items and " bets", an empty builder gives "3
        // bets", but a reused one gives "3 bets3 bets".
        sb.append(list.size());
        sb.append(suffix);
        view.setText(sb.toString());
    }
}
