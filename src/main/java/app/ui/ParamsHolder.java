/*
 * A plain holder for a raw map of values and for title, message and type strings.
 */
package app.ui;

import java.util.HashMap;

public final class ParamsHolder {

    public final HashMap values = new HashMap();

    public String title;

    public String message;

    public String type;
}
