// Stands for com.android.volley.NetworkResponse: a copy of the response Volley received; a is its data.
package x3;

import com.android.volley.NetworkResponse;

public class l_2 extends NetworkResponse {
    public final byte[] a;

    public l_2(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        this.a = data;
    }

    static l_2 of(NetworkResponse response) {
        return response == null || response instanceof l_2 ? (l_2) response : new l_2(response);
    }
}
