/*
 * Callback type that ChatFileUploader.upload hands on to its response listener, taking a result
 * string and a map.
 */
package app.ui;

import java.util.HashMap;

public interface ResultCallback {
    void onResult(String result, HashMap params);
}
