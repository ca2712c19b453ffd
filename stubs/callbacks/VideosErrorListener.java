// Stands for com.android.volley.Response.ErrorListener (as x3.p_2.a_2): the videos request's error listener.
package callbacks;

public interface VideosErrorListener extends x3.p_2.a_2 {
}
