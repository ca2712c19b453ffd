package app.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Multipart/form-data request. The body holds the text parts, then the file parts, then the
 * closing boundary.
 */
public class MultipartRequest extends Request<NetworkResponse> {
    /**
     * The boundary is fixed per instance because the body and the Content-Type header must use the
     * same value.
     */
    public final String boundary = ("apiclient-" + System.currentTimeMillis());
    public final Response.Listener<NetworkResponse> listener;
    public final Response.ErrorListener errorListener;

    public final class FilePart {
        public final String filename;
        public final byte[] content;
        public final String contentType;

        public FilePart(String str, byte[] bytes, String str2) {
            this.filename = str;
            this.content = bytes;
            this.contentType = str2;
        }
    }

    @Override
    public final void deliverResponse(NetworkResponse obj) {
        this.listener.onResponse(obj);
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public final void writeFiles(DataOutputStream dataOutputStream, HashMap<String, FilePart> hashMap) throws IOException {
        // Each file part is written as a boundary line, a Content-Disposition header with field
        // name and filename, an optional Content-Type, a blank line, the raw bytes and a CRLF.
        for (Map.Entry<String, FilePart> next : hashMap.entrySet()) {
            FilePart part = next.getValue();
            String str = next.getKey();
            dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
            StringBuilder sb = new StringBuilder();
            sb.append("Content-Disposition: form-data; name=\"");
            sb.append(str);
            sb.append("\"; filename=\"");
            sb.append(part.filename);
            sb.append("\"\r\n");
            dataOutputStream.writeBytes(sb.toString());
            String str2 = part.contentType;
            // The Content-Type line is left out when the type is null or blank.
            if (!(str2 == null || str2.trim().isEmpty())) {
                dataOutputStream.writeBytes("Content-Type: " + str2 + "\r\n");
            }
            dataOutputStream.writeBytes("\r\n");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(part.content);
            // Copies in chunks of at most 1048576 bytes, so 2.5 MiB takes three reads. Once
            // nothing remains, available() is 0, the read asks for 0 bytes and returns 0, and the
            // loop ends.
            int min = Math.min(byteArrayInputStream.available(), 1048576);
            byte[] buffer = new byte[min];
            int read = byteArrayInputStream.read(buffer, 0, min);
            while (read > 0) {
                dataOutputStream.write(buffer, 0, min);
                min = Math.min(byteArrayInputStream.available(), 1048576);
                read = byteArrayInputStream.read(buffer, 0, min);
            }
            dataOutputStream.writeBytes("\r\n");
        }
    }

    public MultipartRequest(String str, Response.Listener<NetworkResponse> responseListener, Response.ErrorListener uploadErrorListener) {
        super(Request.Method.POST, str, uploadErrorListener);
        this.listener = responseListener;
        this.errorListener = uploadErrorListener;
    }

    @Override
    public final void deliverError(VolleyError networkError) {
        this.errorListener.onErrorResponse(networkError);
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            Map<String, String> m = getParams();
            // An empty text map or file map writes no parts of that kind. The closing boundary is
            // always written.
            if (((HashMap) m).size() > 0) {
                writeTextParts(dataOutputStream, (HashMap) m);
            }
            Map<String, FilePart> files = getFiles();
            if (((HashMap) files).size() > 0) {
                writeFiles(dataOutputStream, (HashMap) files);
            }
            // The closing delimiter is the boundary with "--" after it.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the stack trace is printed and the body is null.
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        // Carries the same boundary used in the body.
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public final void writeTextPart(DataOutputStream dataOutputStream, String str, String str2) throws IOException {
        dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + str + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.write((str2 + "\r\n").getBytes("UTF-8"));
    }

    // Subclasses supply the file parts.
    public Map<String, FilePart> getFiles() {
        throw null;
    }

    public final void writeTextParts(DataOutputStream dataOutputStream, HashMap<String, String> hashMap) throws IOException {
        try {
            for (Map.Entry<String, String> next : hashMap.entrySet()) {
                writeTextPart(dataOutputStream, next.getKey(), next.getValue());
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }
}
