// Stands for com.android.volley.Response's listeners: ResponseListener is Response.Listener; ErrorListener is Response.ErrorListener (onError = onErrorResponse).
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    /** Volley calls onErrorResponse, which hands the error to onError as a RequestError. */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error instanceof RequestError ? (RequestError) error : new RequestError(error));
        }
    }
}
