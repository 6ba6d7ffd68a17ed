// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers: the request parsing and reply helpers the routes share. Plain JDK + Gson.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One uploaded multipart part: its file name (null for a plain field) and its bytes. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request: path, query, form fields, JSON body and multipart parts. */
    static final class Req {
        final HttpExchange exchange;
        final String method;
        final String path;        // decoded path without the leading slash
        final String rawTarget;   // raw path + "?" + raw query, as sent (what the app signs)
        final Map<String, List<String>> query;
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final byte[] body;
        JsonObject json;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            String p = exchange.getRequestURI().getPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            this.path = p;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            this.rawTarget = exchange.getRequestURI().getRawPath() + (rawQuery == null ? "" : "?" + rawQuery);
            this.query = parseUrlEncoded(rawQuery);
            this.body = readAll(exchange.getRequestBody());
            String type = header("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(header("Content-Type"));
            } else if (body.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (RuntimeException notJson) {
                    // a body that is not JSON is left to the route (e.g. raw bytes)
                }
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** First value of a named parameter: path, then query, form, multipart text, JSON body. */
        String param(String... names) {
            for (String name : names) {
                if (pathParams.containsKey(name)) return pathParams.get(name);
                List<String> q = query.get(name);
                if (q != null && !q.isEmpty()) return q.get(0);
                List<String> f = form.get(name);
                if (f != null && !f.isEmpty()) return f.get(0);
                Part part = parts.get(name);
                if (part != null && part.filename == null) return part.text();
                if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                    JsonElement e = json.get(name);
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        List<String> params(String name) {
            List<String> out = new ArrayList<>();
            if (query.containsKey(name)) out.addAll(query.get(name));
            if (form.containsKey(name)) out.addAll(form.get(name));
            return out;
        }

        int intParam(int fallback, String... names) {
            String v = param(names);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean boolParam(String... names) {
            String v = param(names);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        /** The app's access key: the "accessKey" header its interceptors add, or the field/query. */
        String accessKey() {
            String k = header("accessKey");
            return k != null ? k : param("accessKey", "access_key", "key");
        }

        /** Bearer token of the Laura clients ("Authorization: Bearer <token>"). */
        String bearer() {
            String a = header("Authorization");
            if (a == null || !a.startsWith("Bearer ")) return null;
            return a.substring(7).trim();
        }

        private void parseMultipart(String contentType) {
            int b = contentType.toLowerCase().indexOf("boundary=");
            if (b < 0) return;
            String boundary = contentType.substring(b + 9).trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.indexOf('"', 1));
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(body, delimiter, headerEnd + 4);
                if (next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                String name = null, filename = null, ctype = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        // Retrofit part names may embed further attributes (name="file"; name="photo";
                        // filename="image.jpg"): the first name and the filename count.
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (name != null) parts.put(name, new Part(filename, ctype, data));
                pos = next;
            }
        }
    }

    private static String attribute(String line, String attr) {
        int i = 0;
        while ((i = line.indexOf(attr + "=\"", i)) >= 0) {
            char before = i == 0 ? ' ' : line.charAt(i - 1);
            if (before == ' ' || before == ';') {
                int s = i + attr.length() + 2;
                return line.substring(s, line.indexOf('"', s));
            }
            i++;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, List<String>> parseUrlEncoded(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** What a route answers: an HTTP status, a content type and the body bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        /** Extra response headers (Location, Set-Cookie). */
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        /** HTTP 302 to the given location (what the portal's auth link answers). */
        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain; charset=utf-8", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }

        /** HTTP 401 with an empty body: what the app's interceptors renew the key on. */
        static Reply unauthorized() {
            return json(401, result(401, "access key is not valid"));
        }
    }

    /** The body every answer carries: the result code the app checks and a message. */
    static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok() {
        return result(200, "OK");
    }

    interface Handler {
        Reply handle(Req req) throws Exception;
    }
}
