// Stands for com.android.volley.Response.Listener<NetworkResponse> (as x3.p_2.b_2 of x3.l_2): the multipart upload's listener.
package upload;

public interface UploadListener extends x3.p_2.b_2<x3.l_2> {
}
