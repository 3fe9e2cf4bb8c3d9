/*
 * Runs each HTTP request away from the caller's thread. submitDataRequst queues a task on
 * ThreadPool. request then puts the params into a query string or a body, opens an
 * HttpURLConnection, sends the headers and body, reads the reply as UTF-8 text and ends with one
 * callback. formEncode builds both the GET query and the form body, and readText drains whichever
 * stream the status selects. Calls share no state beyond the constants.
 */
package com.kear.mvp.base;

import com.alibaba.fastjson.JSON;
import com.kear.mvp.net.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Model 基类: sends one HTTP request per call on ThreadPool and hands the outcome to the callback.
 */
public class BaseModel {

    /**
     * Bodies, query text and reply text are all encoded or decoded with this charset, and
     * URLEncoder uses it for keys and values.
     */
    private static final String CHARSET = "UTF-8";
    /**
     * Milliseconds allowed to open the connection; a timeout becomes an exception that reaches
     * OnErrorReturn.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    /**
     * Milliseconds allowed for each read from the reply stream, not for the whole download.
     */
    private static final int READ_TIMEOUT = 30 * 1000;

    /**
     * Same as the six-argument form with a form-encoded body.
     */
    public void submitDataRequst(int method, String url, HashMap<String, Object> params,
                                 Map<String, String> headers, IDataRequestCallBack callBack) {
        // An empty bodyType is not "raw", so a POST sent through this form is always form-encoded.
        submitDataRequst(method, url, params, headers, callBack, "");
    }

    /**
     * @param method   0 = GET, the params go into the query string; 1 = POST
     * @param headers  every entry is sent as given, entries with a null value are left out; null = none
     * @param bodyType for POST: "raw" sends the params as a JSON body, anything else form-encodes them
     */
    public void submitDataRequst(final int method, final String url, final HashMap<String, Object> params,
                                 final Map<String, String> headers, final IDataRequestCallBack callBack,
                                 final String bodyType) {
        // The callback is therefore called on a pool thread, and callers that touch views must
        // move to the main thread themselves.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                request(method, url, params, headers, callBack, bodyType);
            }
        });
    }

    private void request(int method, String url, HashMap<String, Object> params,
                         Map<String, String> headers, IDataRequestCallBack callBack, String bodyType) {
        // body and code are read only when the try block finishes normally, because the catch
        // returns early, so they need no initial values.
        String body;
        int code;
        HttpURLConnection conn = null;
        try {
            byte[] content = null;
            String address = url;
            // Any method value other than 1 takes the GET branch.
            if (method == 1) {
                if ("raw".equals(bodyType)) {
                    // A null params map is sent as "{}", not as the text "null".
                    content = JSON.toJSONString(params == null ? new HashMap<String, Object>() : params).getBytes(CHARSET);
                } else {
                    content = formEncode(params).getBytes(CHARSET);
                }
            } else {
                String query = formEncode(params);
                if (query.length() > 0) {
                    address = url + (url.contains("?") ? "&" : "?") + query;
                }
            }

            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setUseCaches(false);
            conn.setRequestMethod(method == 1 ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (content != null) {
                conn.setDoOutput(true);
                // This is set after the caller's headers, so it replaces any Content-Type passed
                // in headers.
                conn.setRequestProperty("Content-Type", "raw".equals(bodyType)
                        ? "application/json; charset=UTF-8"
                        : "application/x-www-form-urlencoded; charset=UTF-8");
                // The exact byte count is known, so the body streams with a Content-Length header
                // instead of being buffered first.
                conn.setFixedLengthStreamingMode(content.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(content);
                } finally {
                    out.close();
                }
            }

            // This sends the request if it has not gone yet and waits for the status line. Connect
            // failures and timeouts throw here or earlier and go to the catch.
            code = conn.getResponseCode();
            // For statuses of 400 and above, getInputStream would throw, so the text comes from
            // the error stream, which can be null.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            body = in == null ? "" : readText(in);
            // Every status other than 200, including other 2xx and any 3xx, is reported as an
            // error. Example: 404 "Not Found" with body "x" gives "HTTP 404 Not Found: x".
            if (code != HttpURLConnection.HTTP_OK) {
                String message = "HTTP " + code + (conn.getResponseMessage() == null ? "" : " " + conn.getResponseMessage());
                body = body.length() > 0 ? message + ": " + body : message;
            }
        } catch (Exception e) {
            // Only the exception's toString reaches the callback, for example the class name and
            // message of a SocketTimeoutException.
            callBack.OnErrorReturn(e.toString());
            return;
        } finally {
            if (conn != null) {
                // This runs on every exit. On the error path it runs after OnErrorReturn; for a
                // reply it runs before the callback below.
                conn.disconnect();
            }
        }
        if (code == HttpURLConnection.HTTP_OK) {
            callBack.OnSuccessReturn(body);
        } else {
            callBack.OnErrorReturn(body);
        }
    }

    /**
     * key=value pairs joined by "&amp;", UTF-8 URL-encoded; null values are left out, values that
     * are not plain text (lists, maps, beans) are sent as their JSON text.
     */
    private static String formEncode(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (entry.getKey() == null || value == null) {
                continue;
            }
            // Example: the value 5 gives "5", while a List [1,2] gives its JSON text "[1,2]",
            // which is then URL-encoded as "%5B1%2C2%5D".
            String text = (value instanceof CharSequence || value instanceof Number
                    || value instanceof Boolean || value instanceof Character)
                    ? String.valueOf(value) : JSON.toJSONString(value);
            // The separator goes only between pairs, so skipped entries leave no stray "&".
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Example: {"name":"a b"} gives "name=a+b", because URLEncoder turns spaces into "+".
            sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=').append(URLEncoder.encode(text, CHARSET));
        }
        return sb.toString();
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads to the end of the stream, so the whole reply is held in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters that
            // were split across reads intact.
            return new String(out.toByteArray(), CHARSET);
        } finally {
            in.close();
        }
    }
}
