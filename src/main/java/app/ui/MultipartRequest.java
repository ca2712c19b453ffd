/*
 * Builds a multipart/form-data POST body in memory for Volley. getBody writes the text fields from
 * getParams, then the file parts from getFiles, and closes with the boundary followed by "--".
 * Each part opens with "--" plus a boundary fixed once per instance. The same boundary is named in
 * getBodyContentType, so both read the one field. Responses pass through raw as NetworkResponse
 * with cache headers parsed, and success and failure go to the two listeners given to the
 * constructor.
 */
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

public class MultipartRequest extends Request<NetworkResponse> {
    /**
     * "apiclient-" plus the creation time in milliseconds, set once so the header and the body
     * delimiters agree.
     */
    public final String boundary = ("apiclient-" + System.currentTimeMillis());
    public final Response.Listener<NetworkResponse> listener;
    public final Response.ErrorListener errorListener;

    /**
     * One file field: the filename sent in the part header, the raw bytes, and an optional MIME
     * type.
     */
    public final class FilePart {
        public final String filename;
        public final byte[] content;
        public final String contentType;

        public FilePart(String filename, byte[] content, String contentType) {
            this.filename = filename;
            this.content = content;
            this.contentType = contentType;
        }
    }

    @Override
    public final void deliverResponse(NetworkResponse response) {
        this.listener.onResponse(response);
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Returns the raw response unchanged; any exception while reading cache headers
            // becomes a ParseError sent to the error path.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public final void writeFiles(DataOutputStream dataOutputStream, HashMap<String, FilePart> files) throws IOException {
        for (Map.Entry<String, FilePart> entry : files.entrySet()) {
            FilePart part = entry.getValue();
            String name = entry.getKey();
            // Each file part writes a delimiter line, then Content-Disposition with the field name
            // and filename.
            dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
            StringBuilder sb = new StringBuilder();
            sb.append("Content-Disposition: form-data; name=\"");
            sb.append(name);
            sb.append("\"; filename=\"");
            sb.append(part.filename);
            sb.append("\"\r\n");
            dataOutputStream.writeBytes(sb.toString());
            String contentType = part.contentType;
            // A Content-Type line is written only when the type is non-null and not blank.
            if (!(contentType == null || contentType.trim().isEmpty())) {
                dataOutputStream.writeBytes("Content-Type: " + contentType + "\r\n");
            }
            // The blank line ends the part headers; content bytes follow.
            dataOutputStream.writeBytes("\r\n");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(part.content);
            // Copies the bytes in chunks of at most 1048576 bytes (1 MiB); e.g. 2.5 MiB is written
            // as 1 MiB, 1 MiB, then 0.5 MiB. Empty content gives a zero-length read and writes
            // nothing. Later chunks are never larger than the first, so the buffer sized here is
            // enough.
            int chunk = Math.min(byteArrayInputStream.available(), 1048576);
            byte[] buffer = new byte[chunk];
            int read = byteArrayInputStream.read(buffer, 0, chunk);
            while (read > 0) {
                dataOutputStream.write(buffer, 0, chunk);
                chunk = Math.min(byteArrayInputStream.available(), 1048576);
                read = byteArrayInputStream.read(buffer, 0, chunk);
            }
            // A CRLF ends the content before the next delimiter.
            dataOutputStream.writeBytes("\r\n");
        }
    }

    public MultipartRequest(String url, Response.Listener<NetworkResponse> responseListener, Response.ErrorListener uploadErrorListener) {
        // Always sent as POST to the given url.
        super(Request.Method.POST, url, uploadErrorListener);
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
            Map<String, String> params = getParams();
            // Text fields are written before file parts; an empty map adds no parts.
            if (((HashMap) params).size() > 0) {
                writeTextParts(dataOutputStream, (HashMap) params);
            }
            Map<String, FilePart> files = getFiles();
            if (((HashMap) files).size() > 0) {
                writeFiles(dataOutputStream, (HashMap) files);
            }
            // The closing delimiter has a trailing "--" after the boundary.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the trace is printed and null is returned as the body.
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // No extra headers; the content type comes from getBodyContentType.
        return Collections.emptyMap();
    }

    public final void writeTextPart(DataOutputStream dataOutputStream, String name, String value) throws IOException {
        dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        // The value is encoded as UTF-8 bytes, while header lines go through writeBytes, which
        // keeps only the low eight bits of each char.
        dataOutputStream.write((value + "\r\n").getBytes("UTF-8"));
    }

    // Subclasses supply the file parts.
    public Map<String, FilePart> getFiles() {
        throw null;
    }

    public final void writeTextParts(DataOutputStream dataOutputStream, HashMap<String, String> params) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is required by the platform, so this turns the checked exception into an
            // unchecked one.
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }
}
