// Stands for com.android.volley.Response.ErrorListener (as x3.p_2.a_2): the multipart upload's error listener.
package reporting;

public interface UploadErrorListener extends x3.p_2.a_2 {
}
