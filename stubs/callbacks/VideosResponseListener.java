// Stands for com.android.volley.Response.Listener<String> (as x3.p_2.b_2): the videos request's listener.
package callbacks;

public interface VideosResponseListener extends x3.p_2.b_2<String> {
}
