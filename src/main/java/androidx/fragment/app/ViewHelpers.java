package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.activity.DialogHelpers;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers shared by the app's screens and listeners.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** The stored number under the key, or the default when nothing is stored. */
    public static int storedNumber(StringBuilder sb, Object fallback, String suffix, SharedPreferences prefs, String key) {
        // The default is fallback then suffix, e.g. 10 and "" give "10". sb must be empty, or
        // earlier text becomes part of the default.
        sb.append(fallback);
        sb.append(suffix);
        // Both the stored text and the default are parsed, so a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(prefs.getString(key, sb.toString()));
    }

    /** Sets the message, then builds the dialog around the view. */
    public static AlertDialog createDialog(TextView message, CharSequence text, AlertDialog.Builder builder, View view, boolean cancelable) {
        message.setText(text);
        return DialogHelpers.createDialog(builder, view, cancelable);
    }

    /** Lays the list out in a grid of the given span. */
    public static void prepareRecycler(int span, RecyclerView recyclerView) {
        // GridLayoutManager rejects a span below 1 with IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), span));
    }

    /** Shows the number followed by the suffix. */
    public static void showNumber(StringBuilder sb, int number, String suffix, TextView view) {
        // Like showCount, this appends to sb without clearing it.
        sb.append(number);
        sb.append(suffix);
        view.setText(sb.toString());
    }

    /** Whether the view's text is empty. */
    public static boolean isEmptyText(TextView view) {
        // Whitespace counts as text, so " " is not empty.
        return view.getText().toString().isEmpty();
    }

    public static String concat(String first, String second) {
        // A null part becomes "null".
        return first + second;
    }
}
