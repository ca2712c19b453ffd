// Stands for com.android.volley.toolbox.StringRequest: m() is getParams(), l() is getHeaders().
package y3;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class i_2 extends StringRequest {
    public i_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    protected Map<String, String> m() throws AuthFailureError {
        return super.getParams();
    }

    protected Map<String, String> l() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return m();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return l();
    }
}
