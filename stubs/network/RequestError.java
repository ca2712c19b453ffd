// Stands for com.android.volley.VolleyError (the same as x3.t_2): wraps the error Volley delivers.
package network;

import com.android.volley.VolleyError;

public class RequestError extends x3.t_2 {
    public RequestError(VolleyError error) {
        super(error);
    }
}
