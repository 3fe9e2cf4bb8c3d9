// Stands in for the app's backend: a plain JDK HTTP server on 127.0.0.1 with its state in
// memory (Store), loaded from a JSON data file, and its API (Router) under any API root
// (/app_api, /service_api, /api, /portal_api ...). It also serves the uploaded images under
// /img/ (a tiny generated PNG for any other image path) and app_config.json from the data file's
// "appConfig" object. SMS codes are written to System.out (its stand-in for the SMS gateway).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request goes through handle: image paths and app_config.json are answered directly, and
 * any other path loses its first segment before Router.dispatch answers it, with a one-segment
 * path or a null answer giving 404 and a thrown exception giving 500 with Router.fail's body.
 * Parameters from the query and from a form, JSON or multipart body merge into one map, later ones
 * overwriting earlier ones of the same name, with file parts kept apart as uploads. Each use of
 * Store, from handler threads or from load, lastSmsCode and records, is made while holding the
 * store's lock.
 */
public final class BackendServer {

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private final Store store = new Store();
    private final Router router = new Router(store);
    private final HttpServer http;
    private byte[] placeholderPng;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts on the port (0 = a free one) with the records of the data file's text. */
    public static BackendServer start(int port, String dataJson) {
        try {
            BackendServer server = new BackendServer(port);
            server.load(dataJson);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiRoot() {
        return "http://127.0.0.1:" + port() + "/app_api";
    }

    public String imageRoot() {
        return "http://127.0.0.1:" + port() + "/img/";
    }

    public String configUrl() {
        return "http://127.0.0.1:" + port() + "/static/app_config.json";
    }

    /** Replaces all state (records, tokens, codes, uploads) with the data file's text. */
    public void load(String dataJson) {
        synchronized (store) {
            store.load(dataJson);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** The records of a collection as JSON text (what the app stored, for checks). */
    public String records(String coll) {
        synchronized (store) {
            return JSON.toJSONString(store.all(coll));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                serveImage(ex, path.substring("/img/".length()));
            } else if (path.endsWith("/app_config.json")) {
                String config;
                synchronized (store) {
                    config = store.object("appConfig").toJSONString();
                }
                send(ex, 200, "application/json; charset=utf-8", config.getBytes(StandardCharsets.UTF_8));
            } else {
                // the first segment is the API root, whichever it is
                int slash = path.indexOf('/', 1);
                Router.Req req = request(ex);
                JSONObject answer;
                synchronized (store) {
                    answer = slash < 0 ? null : router.dispatch(path.substring(slash), req);
                }
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Router.fail(e.toString()).toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Parameters from the query string and the body (form, JSON or multipart) alike. */
    private Router.Req request(HttpExchange ex) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Router.Upload> files = new LinkedHashMap<>();
        addForm(params, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().contains("multipart/form-data")) {
            multipart(body, type, params, files);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                params.putAll(JSON.parseObject(text));
            } else {
                addForm(params, text);
            }
        }
        return new Router.Req(params, ex.getRequestHeaders().getFirst("Authorization"), files);
    }

    private static void addForm(Map<String, Object> params, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    /** Splits a multipart body: parts with a file name become files, the others parameters. */
    private static void multipart(byte[] body, String type, Map<String, Object> params, Map<String, Router.Upload> files) {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so file bytes survive the string search
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = s.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            int next = s.indexOf(delimiter, start);
            if (s.startsWith("--", start) || next < 0) {
                break;
            }
            String part = s.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = new String(part.substring(0, headerEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = PART_NAME.matcher(headers);
                Matcher fileName = FILE_NAME.matcher(headers);
                String partName = name.find() ? name.group(1) : "file";
                if (fileName.find()) {
                    files.put(partName, new Router.Upload(fileName.group(1), data));
                } else {
                    params.put(partName, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.uploads.get(path);
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : lower.endsWith(".gif") ? "image/gif" : "image/png";
        if (data == null) {
            data = placeholderPng();
            type = "image/png";
        }
        send(ex, 200, type, data);
    }

    private synchronized byte[] placeholderPng() throws IOException {
        if (placeholderPng == null) {
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 4; y++) {
                    image.setRGB(x, y, 0xCCCCCC);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholderPng = out.toByteArray();
        }
        return placeholderPng;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Starts with -Dserver.port (8080) and -Dserver.data (stubs/server/sample-data.json). */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("server.port", "8080"));
        String file = System.getProperty("server.data", "stubs/server/sample-data.json");
        BackendServer server = start(port, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        System.out.println("-Dcsgx.base.url=" + server.apiRoot() + " -Dcsgx.image.url=" + server.imageRoot()
                + " -Dcsgx.config.url=" + server.configUrl());
    }
}
