// Stands for com.android.volley.Response: holds its Listener (b_2, d = onResponse) and ErrorListener (a_2, f = onErrorResponse).
package x3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class p_2 {
    private p_2() {
    }

    /** Response.Listener: Volley calls onResponse, which hands the result to d. */
    public interface b_2<T> extends Response.Listener<T> {
        void d(T response);

        @Override
        default void onResponse(T response) {
            d(response);
        }
    }

    /** Response.ErrorListener: Volley calls onErrorResponse, which hands the error to f as a t_2. */
    public interface a_2 extends Response.ErrorListener {
        void f(t_2 error);

        @Override
        default void onErrorResponse(VolleyError error) {
            f(t_2.of(error));
        }
    }
}
