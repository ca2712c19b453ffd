// Stands for com.android.volley.VolleyError: wraps the error Volley delivers (as its cause); p is its networkResponse.
package x3;

import com.android.volley.VolleyError;

public class t_2 extends VolleyError {
    public final l_2 p;

    public t_2(VolleyError error) {
        super(l_2.of(error.networkResponse));
        this.p = (l_2) networkResponse;
        initCause(error);
    }

    static t_2 of(VolleyError error) {
        return error instanceof t_2 ? (t_2) error : new t_2(error);
    }
}
