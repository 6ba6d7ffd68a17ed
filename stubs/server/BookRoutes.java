// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers (BookService, MdrService.updateStage/deleteRecording, AssignmentService/ApiClient,
// MdlService/ApiService, GamesApi + ApiClient2, BookDownloadTask/DownloadUrls): the user's books
// with status and progress, opening/closing books (722 when a book has expired), MDL study
// records, assignments, and the book content behind signed URLs.
//
// Signing: the app signs with UrlSigner.signRequest(key, url, timestamp), i.e. an HMAC-SHA256 of
// (url without its origin) + timestamp, sent as X-Authorization with X-Timestamp. The key here is
// -Dserver.signingKey (env SERVER_SIGNING_KEY), default "local-signing-key"; the app's string
// resources signed_url_secret_key / urlSigningKey must hold the same value.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static server.Http.Reply;
import static server.Http.Req;
import static server.Http.ok;
import static server.Http.result;

final class BookRoutes {
    private static final long SIGNATURE_WINDOW_MS = 10 * 60 * 1000L;
    private static final long SIGNED_URL_LIFETIME_S = 48 * 60;

    private final Store store;
    private final String signingKey;
    private final Map<String, Map<String, byte[]>> contentCache = new HashMap<>();
    private final Map<Integer, JsonObject> studyRecords = new HashMap<>();

    BookRoutes(Store store) {
        this.store = store;
        String k = System.getProperty("server.signingKey", System.getenv("SERVER_SIGNING_KEY"));
        this.signingKey = k != null ? k : "local-signing-key";
    }

    void register(BackendServer s) {
        // Bookshelf
        s.on("GET,POST", "v2/books", this::books);
        s.on("GET,POST", "v2/books/{bid}", this::book);
        s.on("POST", "v2/book/open", this::openBook);
        s.on("POST", "v2/book/close", this::closeBook);
        s.on("POST", "mdr/{bid}", this::updateStage);
        // Assignments
        s.on("GET,POST", "v2/assignments", this::assignments);
        // MDL (coursebook) study records
        s.on("POST", "v2/mdl/study/start", r -> study(r, "start"));
        s.on("POST", "v2/mdl/study/complete", r -> study(r, "complete"));
        s.on("POST", "v2/mdl/study/exit", r -> study(r, "exit"));
        // Content, signed URLs and signed game details
        s.on("GET", "api/get-signedurl", this::signedUrl);
        s.on("GET", "api/get-signedurl.php", this::signedUrl); // the path signed_url_provider names
        // The medal images that ListRoutes lists (content/medal/<type>_<level>.png): one plain placeholder
        s.on("GET", "content/medal/{file}", r -> Reply.bytes("image/png",
                java.nio.file.Files.readAllBytes(store.dataDir().resolve("medal.png"))));
        s.on("GET,HEAD", "content/{bid}/{file}", this::content);
        s.on("GET", "api/content/details", this::gameDetails);
        s.on("GET", "game/{type}/{file}", this::gameAsset);
        s.on("GET,POST", "v2/games/{bid}", this::games);
        s.on("GET", "v2/book/{bid}/speakup", this::speakUp);
        s.on("GET", "v2/book/{bid}/detail", this::detail);
    }

    // ---- books ---------------------------------------------------------------------------

    private Reply books(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            JsonObject data = new JsonObject();
            data.add("books", store.shelfJson(a));
            JsonObject o = ok();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    private Reply book(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String bid = r.param("bid");
            if (!a.books.containsKey(bid)) return Reply.json(result(404, "book is not on the shelf"));
            JsonObject data = new JsonObject();
            data.add("book", store.bookJson(a, bid));
            JsonObject o = ok();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    /** The shelf entry for a request's bid, or the reply that refuses it (401, 404, 722). */
    private Object shelfBook(Store.Account a, String bid) {
        if (a == null) return Reply.unauthorized();
        Store.ShelfBook sb = a.books.get(bid);
        if (sb == null) return Reply.json(result(404, "book is not on the shelf"));
        if (sb.expireTime > 0 && sb.expireTime < System.currentTimeMillis()) {
            return Reply.json(result(Store.BOOK_EXPIRED, "the book has expired"));
        }
        return sb;
    }

    private Reply openBook(Req r) {
        synchronized (store) {
            Object o = shelfBook(store.accountForKey(r.accessKey()), r.param("bid"));
            if (o instanceof Reply) return (Reply) o;
            Store.ShelfBook sb = (Store.ShelfBook) o;
            sb.latestTime = System.currentTimeMillis();
            int stage = r.intParam(0, "stage");
            if (stage >= 1 && stage <= 5) sb.stageCount[stage]++;
            JsonObject reply = ok();
            reply.addProperty("token", store.token()); // the MDR session token closeBook returns
            return Reply.json(reply);
        }
    }

    private Reply closeBook(Req r) {
        synchronized (store) {
            Object o = shelfBook(store.accountForKey(r.accessKey()), r.param("bid"));
            if (o instanceof Reply) return (Reply) o;
            Store.ShelfBook sb = (Store.ShelfBook) o;
            int stage = r.intParam(0, "stage");
            boolean completed = r.boolParam("completed", "complete");
            boolean recorded = false;
            if (completed && stage >= 1 && stage <= 5) {
                sb.completed[stage] = true;
                if (stage == 4) sb.mdr++;
                recorded = true;
            }
            sb.latestTime = System.currentTimeMillis();
            JsonObject reply = ok();
            reply.addProperty("mdr", recorded);
            reply.addProperty("isMDRSuccessful", recorded);
            reply.addProperty("stage", stage);
            return Reply.json(reply);
        }
    }

    private Reply updateStage(Req r) {
        synchronized (store) {
            Object o = shelfBook(store.accountForKey(r.accessKey()), r.param("bid"));
            if (o instanceof Reply) return (Reply) o;
            Store.ShelfBook sb = (Store.ShelfBook) o;
            int stage = r.intParam(0, "stage");
            if (stage < 1 || stage > 5) return Reply.json(result(400, "stage must be 1..5"));
            sb.completed[stage] = true;
            sb.latestTime = System.currentTimeMillis();
            return Reply.json(ok());
        }
    }

    /**
     * MdrService.fetchBookDetail (speaking screen): {keywords:[{bidx, sent_idx, sentence, word,
     * audio_path, mdr_targeted, ...}]}, one entry per seed sentence of the book; the word is the
     * sentence's longest word.
     */
    // ---- assignments ---------------------------------------------------------------------

    private static String iso(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).withNano(0).toString();
    }

    /** rest.dao.assignment.AssignmentListContainer, read by model.assignment.Assignment.valueOf. */
    private JsonObject assignmentJson(Store.Account a, JsonObject seed) {
        long now = System.currentTimeMillis();
        long since = now - seed.get("sinceDaysAgo").getAsLong() * 86_400_000L;
        long until = now + seed.get("untilDaysAhead").getAsLong() * 86_400_000L;
        String type = seed.get("type").getAsString();
        JsonArray books = new JsonArray();
        int completed = 0, total = 0;
        for (JsonElement e : seed.getAsJsonArray("bids")) {
            String bid = e.getAsString();
            store.addBook(a, bid); // an assigned book is on the shelf
            JsonObject b = store.bookJson(a, bid);
            if (b == null) continue;
            books.add(b);
            total++;
            Store.ShelfBook sb = a.books.get(bid);
            JsonObject supported = store.catalog.get(bid).getAsJsonObject("supported");
            boolean done = true;
            for (int i = 1; i <= 5; i++) done &= !supported.get("stage" + i).getAsBoolean() || sb.completed[i];
            if (done) completed++;
        }
        String status = until < now ? "EXPIRED" : seed.get("status").getAsString();
        JsonObject total0 = new JsonObject();
        total0.addProperty("contents", total);
        total0.addProperty("contentsCompleted", completed);
        JsonObject stats = new JsonObject();
        stats.add("total", total0);
        JsonObject c = new JsonObject();
        c.addProperty("assignmentId", seed.get("assignmentId").getAsInt());
        c.addProperty("type", type);
        c.addProperty("since", iso(since));
        c.addProperty("until", iso(until));
        c.addProperty("status", status);
        c.add("statistics", stats);
        c.add("assignedBooks", books);
        c.addProperty("numberOfBooksAssigned", total);
        c.addProperty("numberOfBooksCompleted", completed);
        return c;
    }

    private Reply assignments(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            JsonArray list = new JsonArray();
            for (JsonObject seed : a.assignments) list.add(assignmentJson(a, seed));
            JsonObject data = new JsonObject();
            data.add("assignments", list);
            JsonObject o = ok();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    // ---- MDL study records ---------------------------------------------------------------

    /** MDLStartAndCompleteRequest(type, bid, contentId[, studyRecordId]). */
    private Reply study(Req r, String action) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            Object o = shelfBook(a, r.param("bid"));
            if (o instanceof Reply) return (Reply) o;
            Store.ShelfBook sb = (Store.ShelfBook) o;
            int type = r.intParam(1, "type", "studyStage", "stage");
            String contentId = r.param("contentId");
            JsonObject record;
            if (action.equals("start")) {
                record = new JsonObject();
                record.addProperty("id", store.nextId());
                record.addProperty("bid", sb.bid);
                record.addProperty("contentId", contentId);
                record.addProperty("type", type);
                record.addProperty("startedAt", System.currentTimeMillis());
                studyRecords.put(record.get("id").getAsInt(), record);
            } else {
                record = studyRecords.get(r.intParam(-1, "studyRecordId", "id"));
                if (record == null) return Reply.json(result(404, "no such study record"));
                record.addProperty(action.equals("complete") ? "completedAt" : "exitedAt", System.currentTimeMillis());
                if (action.equals("complete")) {
                    sb.mdlCompleted.add(contentId + ":" + type);
                    sb.latestTime = System.currentTimeMillis();
                }
            }
            JsonObject reply = ok();
            reply.add("studyRecord", record);
            return Reply.json(reply);
        }
    }

    // ---- signing and content -------------------------------------------------------------

    private String hmac(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] h = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : h) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean matches(String signature, String message) {
        String hex = hmac(message);
        byte[] raw = new byte[hex.length() / 2];
        for (int i = 0; i < raw.length; i++) raw[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        String b64 = Base64.getEncoder().encodeToString(raw);
        return signature.equalsIgnoreCase(hex) || signature.equals(b64)
                || signature.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(raw));
    }

    /**
     * Checks X-Authorization against the request as sent. ApiClient2 signs base_url + path, so with
     * a base URL ending in "/" its signed text starts with "//": both forms are accepted.
     */
    private boolean signedRequest(Req r) {
        String signature = r.header("X-Authorization");
        String timestamp = r.header("X-Timestamp");
        if (signature == null || timestamp == null) return false;
        try {
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) > SIGNATURE_WINDOW_MS) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        // UrlSigner removes every "scheme://host[:port]" of the request's origin from the URL, so a
        // cdnUrl on this same server is signed without its origin too.
        String host = r.header("Host");
        String stripped = host == null ? r.rawTarget : r.rawTarget.replace("http://" + host, "");
        // ApiClient2 signs the bid list as given ("a,b"), which Retrofit sends encoded ("a%2Cb").
        String decoded = URLDecoder.decode(r.rawTarget, StandardCharsets.UTF_8);
        return matches(signature, r.rawTarget + timestamp) || matches(signature, "/" + r.rawTarget + timestamp)
                || matches(signature, stripped + timestamp) || matches(signature, "/" + decoded + timestamp);
    }

    /** The signed-URL provider: {"results":{"signed_url":...}} for a signed request. */
    private Reply signedUrl(Req r) {
        if (!signedRequest(r)) return Reply.json(403, result(403, "signature does not match"));
        String raw = r.rawTarget.substring(r.rawTarget.indexOf('?') + 1);
        String url = raw.substring(raw.indexOf('=') + 1);
        if (url.startsWith("http%3A") || url.startsWith("https%3A")) url = URLDecoder.decode(url, StandardCharsets.UTF_8);
        String path = URI.create(url).getRawPath();
        long expires = System.currentTimeMillis() / 1000 + SIGNED_URL_LIFETIME_S;
        String signed = url + (url.contains("?") ? "&" : "?") + "expires=" + expires + "&signature=" + hmac(path + expires);
        JsonObject results = new JsonObject();
        results.addProperty("signed_url", signed);
        JsonObject o = ok();
        o.add("results", results);
        return Reply.json(o);
    }

    private synchronized Map<String, byte[]> bookFiles(String bid) throws java.io.IOException {
        Map<String, byte[]> files = contentCache.get(bid);
        if (files == null) {
            JsonObject cat = store.catalog.get(bid);
            JsonArray size = cat.has("pageSize") ? cat.getAsJsonArray("pageSize") : null;
            files = BookContent.files(store.dataDir(), bid, cat.get("totalPages").getAsInt(),
                    size == null ? 120 : size.get(0).getAsInt(), size == null ? 160 : size.get(1).getAsInt());
            files.put("book.zip", BookContent.zip(files, Store.str(cat, "hostileZipEntry")));
            contentCache.put(bid, files);
        }
        return files;
    }

    /**
     * content/{bid}/book.zip and content.xml: a signed URL (from api/get-signedurl) must match and
     * not have expired; the plain URL that BookDownloadTask queues is served as a plain origin would.
     * cover.png (shown before download) and the loose page/audio files need nothing.
     */
    private Reply content(Req r) throws Exception {
        String bid = r.param("bid");
        String file = r.param("file");
        if (!store.catalog.containsKey(bid)) return Reply.json(404, result(404, "no such book"));
        if ((file.equals("book.zip") || file.equals("content.xml"))
                && (r.param("expires") != null || r.param("signature") != null)) {
            String expires = r.param("expires");
            String signature = r.param("signature");
            if (expires == null || signature == null || !matches(signature, "/" + r.path + expires)) {
                return Reply.json(403, result(403, "URL is not signed"));
            }
            if (Long.parseLong(expires) < System.currentTimeMillis() / 1000) return Reply.json(403, result(403, "signed URL expired"));
        }
        Map<String, byte[]> files = bookFiles(bid);
        switch (file) {
            case "book.zip":
                return range(r, "application/zip", files.get("book.zip"));
            case "content.xml":
                return Reply.bytes("application/xml", files.get("info/content.xml"));
            case "cover.png":
                return Reply.bytes("image/png", files.get("thumbnail/t_0001.ipf"));
            case "audio.wav":
                return Reply.bytes("audio/wav", files.get("resource/a_0001.wav"));
            default:
                if (file.matches("p_\\d{4}\\.png")) {
                    byte[] page = files.get("img/" + file.replace(".png", ".ipf"));
                    if (page != null) return Reply.bytes("image/png", page);
                }
                return Reply.json(404, result(404, "no such file"));
        }
    }

    /** Honours "Range: bytes=n-" (the downloader resumes with it) with a 206 reply. */
    private static Reply range(Req r, String type, byte[] data) {
        String range = r.header("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= data.length) return new Reply(416, type, new byte[0]);
            r.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            return new Reply(206, type, java.util.Arrays.copyOfRange(data, from, data.length));
        }
        return Reply.bytes(type, data);
    }

    /** The catalog entry with this id: a book, or a course book's subunit (whose warm-up is asked for by its id). */
    private JsonObject entryOf(String id) {
        if (store.catalog.containsKey(id)) return store.catalog.get(id);
        for (JsonObject cat : store.catalog.values()) {
            if (!cat.has("units")) continue;
            for (JsonElement u : cat.getAsJsonArray("units")) {
                for (JsonElement e : u.getAsJsonObject().getAsJsonArray("subunits")) {
                    if (id.equals(Store.str(e.getAsJsonObject(), "subunitId"))) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray gamesOf(String bid) {
        JsonObject cat = entryOf(bid);
        return cat != null && cat.has("games") ? cat.getAsJsonArray("games") : new JsonArray();
    }

    /**
     * GamesApi.fetchGameDetails, signed by ApiClient2: {data:{engines, themes, contents}} (Games). A
     * book's content asset (its catalog "games" entry, id = bid; a course book's subunit has its own,
     * id = subunitId) names the engines and themes of its
     * warm-up and wrap-up, which are listed once each; every asset carries a signed URL of its zip.
     */
    private Reply gameDetails(Req r) {
        if (!signedRequest(r)) return Reply.json(403, result(403, "signature does not match"));
        JsonArray contents = new JsonArray();
        Map<String, JsonObject> engines = new java.util.LinkedHashMap<>();
        Map<String, JsonObject> themes = new java.util.LinkedHashMap<>();
        String bids = r.param("bids");
        if (bids != null) {
            for (String bid : bids.split(",")) {
                for (JsonElement e : gamesOf(bid.trim())) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("id", bid.trim());
                    c.addProperty("signedUrl", signedGameUrl("content", bid.trim()));
                    contents.add(c);
                    for (String kind : new String[]{"warmup", "wrapup"}) {
                        String engine = Store.str(c, kind + "EngineId");
                        String theme = Store.str(c, kind + "ThemeId");
                        if (engine != null) engines.computeIfAbsent(engine, id -> gameAssetJson("engine", id));
                        if (theme != null) themes.computeIfAbsent(theme, id -> gameAssetJson("theme", id));
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        JsonArray engineList = new JsonArray();
        engines.values().forEach(engineList::add);
        JsonArray themeList = new JsonArray();
        themes.values().forEach(themeList::add);
        data.add("engines", engineList);
        data.add("themes", themeList);
        data.add("contents", contents);
        JsonObject o = ok();
        o.add("data", data);
        return Reply.json(o);
    }

    private JsonObject gameAssetJson(String type, String id) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("version", 1);
        a.addProperty("signedUrl", signedGameUrl(type, id));
        return a;
    }

    private String signedGameUrl(String type, String id) {
        String path = "/game/" + type + "/" + id + ".zip";
        long expires = System.currentTimeMillis() / 1000 + SIGNED_URL_LIFETIME_S;
        return store.baseUrl() + path.substring(1) + "?expires=" + expires + "&signature=" + hmac(path + expires);
    }

    /**
     * game/{engine|theme|content}/{id}.zip behind its signed URL: an engine's index.html (the page
     * GameActivity loads; it tells the app's "game" bridge when the game ends), a theme's
     * theme.json, a book's content.json with the book's keywords and its game page index.html.
     */
    private Reply gameAsset(Req r) throws java.io.IOException {
        String type = r.param("type");
        String file = r.param("file");
        String expires = r.param("expires");
        String signature = r.param("signature");
        if (expires == null || signature == null || !matches(signature, "/" + r.path + expires)) {
            return Reply.json(403, result(403, "URL is not signed"));
        }
        if (Long.parseLong(expires) < System.currentTimeMillis() / 1000) return Reply.json(403, result(403, "signed URL expired"));
        if (!file.endsWith(".zip")) return Reply.json(404, result(404, "no such asset"));
        String id = file.substring(0, file.length() - 4);
        Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        switch (type) {
            case "engine":
                files.put("index.html", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + id + "</title></head>\n"
                        + "<body><div id=\"game\"></div><script>\n"
                        + "function init(data) { document.getElementById('game').textContent = JSON.stringify(data); }\n"
                        + "function finish() { window.game.exit(1); }\n"
                        + "</script></body></html>\n").getBytes(StandardCharsets.UTF_8));
                break;
            case "theme": {
                JsonObject theme = new JsonObject();
                theme.addProperty("theme_id", id);
                files.put("theme.json", theme.toString().getBytes(StandardCharsets.UTF_8));
                break;
            }
            case "content": {
                JsonObject cat = entryOf(id);
                if (cat == null || gamesOf(id).size() == 0) return Reply.json(404, result(404, "no such asset"));
                JsonObject content = new JsonObject();
                content.addProperty("bid", id);
                content.add("keywords", cat.has("keywords") ? cat.get("keywords") : new JsonArray());
                files.put("content.json", content.toString().getBytes(StandardCharsets.UTF_8));
                // The book's game page, which a game hotspot opens (GameRuntimeActivity): its keywords,
                // and a line the engine loader's startGame call fills in.
                files.put("index.html", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + id + "</title></head>\n"
                        + "<body style=\"font-family:sans-serif;font-size:20px;margin:24px\"><h2>Game: " + id + "</h2>\n"
                        + "<p id=\"keywords\">Words: " + words(content.getAsJsonArray("keywords")) + "</p>\n"
                        + "<p id=\"state\">Loading...</p><script>\n"
                        + "function startGame(engines) { document.getElementById('state').textContent = 'Started (engines: ' + engines + ')'; }\n"
                        + "</script></body></html>\n").getBytes(StandardCharsets.UTF_8));
                break;
            }
            default:
                return Reply.json(404, result(404, "no such asset"));
        }
        return range(r, "application/zip", BookContent.zip(files, null));
    }

    /** The keywords' words, comma-separated (the game page lists them). */
    private static String words(JsonArray keywords) {
        StringBuilder words = new StringBuilder();
        for (JsonElement k : keywords) {
            if (words.length() > 0) words.append(", ");
            words.append(Store.str(k.getAsJsonObject(), "word"));
        }
        return words.toString();
    }

    /**
     * BookService.getBookDetail (the reading-notes screen): refineBook, study with s1c..s5c = 1 for
     * each completed stage, the book's keywords from the seed catalog ("keywords", none when absent)
     * and the sentences the user recorded from the book.
     */
    private Reply detail(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String bid = r.param("bid");
            Store.ShelfBook sb = a.books.get(bid);
            JsonObject book = store.bookJson(a, bid);
            if (sb == null || book == null) return Reply.json(result(404, "book is not on the shelf"));
            JsonObject study = new JsonObject();
            study.addProperty("duration", sb.duration);
            for (int i = 1; i <= 5; i++) study.addProperty("s" + i + "c", sb.completed[i] ? 1 : 0);
            study.addProperty("mdr", sb.mdr);
            study.addProperty("game_point", sb.gamePoint);
            study.addProperty("latest_time", sb.latestTime / 1000);
            JsonObject cat = store.catalog.get(bid);
            // The book's key sentences, each with its audio (the speaking screen plays it).
            JsonArray keywords = new JsonArray();
            if (cat.has("keywords")) for (JsonElement e : cat.getAsJsonArray("keywords")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.addProperty("audio_path", store.baseUrl() + "content/" + bid + "/audio.wav");
                k.addProperty("book_title", cat.get("title").getAsString());
                keywords.add(k);
            }
            JsonArray sentences = new JsonArray();
            for (Store.Recording rec : a.recordings) {
                if (!bid.equals(rec.bid)) continue;
                JsonObject s = new JsonObject();
                s.addProperty("bid", rec.bid);
                s.addProperty("sidx", rec.sidx);
                s.addProperty("sentence", rec.sentence);
                s.addProperty("sound_url", rec.soundUrl);
                s.addProperty("duration", rec.duration);
                s.addProperty("reg_time", rec.regTime);
                sentences.add(s);
            }
            JsonObject o = ok();
            o.add("refineBook", book);
            o.add("study", study);
            o.add("keywords", keywords);
            o.add("sentences", sentences);
            return Reply.json(o);
        }
    }

    /** BookService.fetchSpeakUpV4: {speakUpV4Data:{data: JSON text of the activities, supportSpeakUp}}. */
    private Reply speakUp(Req r) {
        synchronized (store) {
            Object o = shelfBook(store.accountForKey(r.accessKey()), r.param("bid"));
            if (o instanceof Reply) return (Reply) o;
            String bid = r.param("bid");
            JsonArray activities = new JsonArray();
            for (JsonElement e : store.seed().getAsJsonArray("sentences")) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("bid").getAsString().equals(bid)) continue;
                JsonObject a = new JsonObject();
                a.addProperty("type", "Repeat The Sentence");
                a.addProperty("activityType", "sentence");
                a.addProperty("exerciseId", bid + "-" + s.get("sidx").getAsInt());
                a.addProperty("sentenceId", s.get("sidx").getAsInt());
                a.addProperty("sentence", s.get("sentence").getAsString());
                a.addProperty("sentenceAudioUrl", store.baseUrl() + "content/" + bid + "/audio.wav");
                activities.add(a);
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("contentId", r.param("contentId"));
            activity.add("activity", activities);
            JsonObject data = new JsonObject();
            data.addProperty("data", Http.GSON.toJson(activity));
            data.addProperty("supportSpeakUp", activities.size() > 0);
            JsonObject reply = ok();
            reply.add("speakUpV4Data", data);
            return Reply.json(reply);
        }
    }

    private Reply games(Req r) {
        JsonObject o = ok();
        JsonObject data = new JsonObject();
        data.addProperty("bid", r.param("bid"));
        data.add("games", gamesOf(r.param("bid")));
        o.add("data", data);
        return Reply.json(o);
    }
}
