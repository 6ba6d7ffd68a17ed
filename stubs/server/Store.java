// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers: the in-memory state behind every route. Seeded from stubs/server/data/seed.json; all
// methods are synchronized on the store, so concurrent requests see one consistent state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the seed JSON once in the constructor: the catalog, deep copies of the redeem codes, and
 * each account through seedAccount, which puts its books on the shelf with addBook and can move a
 * book's end of loan into the past. Each access key is a random 18-byte URL-safe Base64 token that
 * maps to a session. accountForKey drops a session once it is older than keyTtlMillis, when that
 * is positive, and returns the account only while its state is active. bookJson merges a catalog
 * entry with the user's shelf progress into one object that carries both camel-case and snake-case
 * field names, gives status 11 once the loan has passed, and adds course-unit activity through
 * courseJson. shelfJson builds that object for each shelved book in insertion order and skips any
 * bid that is missing from the catalog.
 */
public final class Store {
    // Result codes the app checks (com.fenvalio.rest.RestClient, MdrConstants, RenewAccessKeyCallback).
    public static final int OK = 200;
    public static final int UNAUTHORIZED = 401;
    public static final int ID_NOT_EXIST = 402;
    public static final int ID_ALREADY_USED = 403;
    public static final int PASSWORD_NOT_MATCH = 410;
    public static final int CANNOT_CHANGE_CURRENT_PASSWORD = 412;
    public static final int ACCOUNT_DORMANT = 450;
    public static final int ACCOUNT_LEFT = 451;
    public static final int DEVICE_LIMIT_EXCEEDED = 470;
    public static final int ATTENDANCE_ALREADY = 490;
    public static final int ATTENDANCE_FAIL = 491;
    public static final int CODE_INVALID = 500;
    public static final int CODE_ALREADY_USED = 501;
    public static final int CODE_ALREADY_ADDED = 502;
    public static final int CODE_EXPIRED = 1001;
    public static final int BOOK_EXPIRED = 722;
    /** A shelf book whose seed or code gives no end of loan is lent for this long from when it is added. */
    static final long LOAN_DAYS = 365;
    /** RenewAccessKeyCallback.MAX_DEVICE_COUNT: an account holds at most two devices. */
    public static final int MAX_DEVICES = 2;

    public static final String STATE_ACTIVE = "active";
    public static final String STATE_DORMANT = "dormant";
    public static final String STATE_LEFT = "left";

    static final class Device {
        String deviceId, model, os, pushToken;
        long registeredAt, lastLogin;
    }

    static final class ShelfBook {
        String bid;
        int status = 7;               // Book.STATUS_NOT_DOWNLOADED; 4 once downloaded
        boolean[] completed = new boolean[6];
        int[] stageCount = new int[6];
        int lastPage, mdr, gamePoint, duration;
        long expireTime;              // 0 = never
        long latestTime;
        Set<String> mdlCompleted = new LinkedHashSet<>(); // "contentId:level"
    }

    static final class Recording {
        int id;
        String bid, sentence, soundUrl, kind;
        int sidx;
        long duration, regTime;
        byte[] audio;
    }

    static final class Account {
        String id, password, name, email, phoneticName, school, region, role, profileImg;
        boolean lms, marketing;
        String state = STATE_ACTIVE;
        long regTime;
        final Map<String, Device> devices = new LinkedHashMap<>();
        final Map<String, ShelfBook> books = new LinkedHashMap<>();
        final Map<Integer, JsonObject> words = new LinkedHashMap<>();
        final List<JsonObject> medals = new ArrayList<>();
        final Set<String> attendance = new LinkedHashSet<>(); // ISO dates
        final List<JsonObject> playlists = new ArrayList<>();
        final List<Recording> recordings = new ArrayList<>();
        final List<JsonObject> assignments = new ArrayList<>();
        byte[] profileImage;
    }

    static final class Session {
        String accessKey, userId, deviceId;
        long issuedAt;
    }

    private final Path dataDir;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> bearerTokens = new HashMap<>(); // Laura bearer token -> user id
    final Map<String, JsonObject> catalog = new LinkedHashMap<>();
    final Map<String, JsonObject> redeemCodes = new LinkedHashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();        // mails the stand-in "sent"
    final List<JsonObject> inquiries = new ArrayList<>();
    final Map<String, JsonObject> chatContexts = new LinkedHashMap<>();
    private long keyTtlMillis;
    private String baseUrl = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/";
    private int nextId = 1000;

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Path seedFile = dataDir.resolve("seed.json");
        if (!Files.isRegularFile(seedFile)) {
            throw new IOException("seed data not found: " + seedFile.toAbsolutePath()
                    + " (run from the project root or pass -Dserver.data=DIR)");
        }
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        keyTtlMillis = Long.getLong("server.keyTtlSeconds", seed.get("accessKeyTtlSeconds").getAsLong()) * 1000L;
        for (JsonElement e : seed.getAsJsonArray("catalog")) {
            JsonObject b = e.getAsJsonObject();
            catalog.put(b.get("bid").getAsString(), b);
        }
        for (JsonElement e : seed.getAsJsonArray("redeemCodes")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            redeemCodes.put(c.get("code").getAsString(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) seedAccount(e.getAsJsonObject());
    }

    private void seedAccount(JsonObject a) {
        Account acc = new Account();
        acc.id = a.get("id").getAsString();
        acc.password = a.get("password").getAsString();
        acc.name = str(a, "name");
        acc.email = str(a, "email");
        acc.phoneticName = str(a, "phonetic_name");
        acc.region = str(a, "region");
        acc.role = str(a, "role");
        acc.school = str(a, "school");
        acc.lms = a.has("lms") && a.get("lms").getAsBoolean();
        if (a.has("state")) acc.state = a.get("state").getAsString();
        acc.regTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (a.has("books")) {
            for (JsonElement e : a.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                ShelfBook sb = addBook(acc, b.get("bid").getAsString());
                if (b.has("expiredDaysAgo")) sb.expireTime = now - b.get("expiredDaysAgo").getAsLong() * 86_400_000L;
            }
        }
        if (a.has("assignments")) {
            for (JsonElement e : a.getAsJsonArray("assignments")) acc.assignments.add(e.getAsJsonObject().deepCopy());
        }
        accounts.put(acc.id, acc);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    Path dataDir() {
        return dataDir;
    }

    JsonObject seed() {
        return seed;
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    synchronized String baseUrl() {
        return baseUrl;
    }

    synchronized int nextId() {
        return nextId++;
    }

    String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Sets how long an access key lives; a key past it answers 401 (tests use it to force renewal). */
    public synchronized void setAccessKeyTtlSeconds(long seconds) {
        keyTtlMillis = seconds * 1000L;
    }

    /** Ends every session of a user, as if its keys had expired. */
    public synchronized void expireAccessKeys(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    /** Looks up the account behind an access key; null if the key is unknown or expired. */
    synchronized Account accountForKey(String accessKey) {
        if (accessKey == null) return null;
        Session s = sessions.get(accessKey);
        if (s == null) return null;
        if (keyTtlMillis > 0 && System.currentTimeMillis() - s.issuedAt > keyTtlMillis) {
            sessions.remove(accessKey);
            return null;
        }
        Account a = accounts.get(s.userId);
        return a != null && STATE_ACTIVE.equals(a.state) ? a : null;
    }

    synchronized Session issueKey(Account a, String deviceId) {
        Session s = new Session();
        s.accessKey = token();
        s.userId = a.id;
        s.deviceId = deviceId;
        s.issuedAt = System.currentTimeMillis();
        sessions.put(s.accessKey, s);
        return s;
    }

    synchronized ShelfBook addBook(Account acc, String bid) {
        ShelfBook sb = acc.books.get(bid);
        if (sb == null) {
            sb = new ShelfBook();
            sb.bid = bid;
            sb.latestTime = System.currentTimeMillis();
            sb.expireTime = sb.latestTime + LOAN_DAYS * 86_400_000L;
            acc.books.put(bid, sb);
        }
        return sb;
    }

    // ---- JSON views the app reads --------------------------------------------------------

    /** The user as com.fenvalio.rest.response.dao.User reads it. */
    JsonObject userJson(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("name", a.name);
        u.addProperty("email", a.email);
        u.addProperty("phonetic_name", a.phoneticName);
        u.addProperty("school", a.school);
        u.addProperty("region", a.region);
        u.addProperty("profile_img", a.profileImg);
        u.addProperty("role", a.role);
        u.addProperty("marketingReception", a.marketing);
        u.addProperty("tncUrl", baseUrl() + "static/terms.html");
        u.addProperty("lms", a.lms);
        return u;
    }

    static JsonObject stages(boolean[] flags) {
        JsonObject s = new JsonObject();
        for (int i = 1; i <= 5; i++) s.addProperty("stage" + i, flags[i]);
        return s;
    }

    /**
     * One book of a user's shelf. It carries the camel-case names of com.fenvalio.model.books.Book
     * (and the rest.response.mdl.UserBook built from it) and the snake-case names of
     * rest.response.dao.books.BookItem, so both readers find their fields.
     */
    JsonObject bookJson(Account acc, String bid) {
        JsonObject cat = catalog.get(bid);
        if (cat == null) return null;
        ShelfBook sb = acc == null ? null : acc.books.get(bid);
        long now = System.currentTimeMillis();
        boolean expired = sb != null && sb.expireTime > 0 && sb.expireTime < now;
        String content = baseUrl() + "content/" + bid + "/";
        JsonObject level = cat.getAsJsonObject("level");
        JsonObject series = cat.getAsJsonObject("series");
        JsonObject supported = cat.getAsJsonObject("supported");

        JsonObject b = new JsonObject();
        b.addProperty("bid", bid);
        b.addProperty("title", str(cat, "title"));
        b.addProperty("author", str(cat, "author"));
        b.addProperty("description", str(cat, "description"));
        b.addProperty("coverImage", content + "cover.png");
        b.addProperty("type", 0);
        b.addProperty("status", expired ? 11 : (sb == null ? 7 : sb.status));
        b.add("level", level);
        b.add("series", series);
        JsonObject download = new JsonObject();
        download.addProperty("zipUrl", content + "book.zip");
        download.addProperty("xmlUrl", content + "content.xml");
        b.add("download", download);
        b.add("supported", supported);
        b.add("completed", stages(sb == null ? new boolean[6] : sb.completed));
        b.addProperty("startPage", cat.get("startPage").getAsInt());
        b.addProperty("endPage", cat.get("endPage").getAsInt());
        b.addProperty("totalPages", cat.get("totalPages").getAsInt());
        b.addProperty("wordCount", cat.get("wordCount").getAsInt());
        b.addProperty("expired", expired);
        b.addProperty("expireTime", sb == null ? 0 : sb.expireTime);
        b.addProperty("latestTime", sb == null ? 0 : sb.latestTime);
        b.addProperty("lastPage", sb == null ? 0 : sb.lastPage);
        JsonObject study = new JsonObject();
        study.addProperty("duration", sb == null ? 0 : sb.duration);
        for (int i = 1; i <= 5; i++) study.addProperty("s" + i + "c", sb == null ? 0 : sb.stageCount[i]);
        study.addProperty("mdr", sb == null ? 0 : sb.mdr);
        study.addProperty("game_point", sb == null ? 0 : sb.gamePoint);
        study.addProperty("latest_time", sb == null ? 0 : sb.latestTime / 1000);
        b.add("study", study);
        // BookItem names
        b.addProperty("cefr", str(level, "cefr"));
        b.addProperty("download_xml_url", content + "content.xml");
        b.addProperty("content_zip_url", content + "book.zip");
        b.addProperty("cover_img", content + "cover.png");
        b.addProperty("difficult", level.get("difficult").getAsInt());
        b.addProperty("latest_time", sb == null ? 0 : sb.latestTime / 1000);
        b.addProperty("start_page", cat.get("startPage").getAsInt());
        b.addProperty("end_page", cat.get("endPage").getAsInt());
        b.addProperty("total_pages", cat.get("totalPages").getAsInt());
        b.addProperty("expire_time", sb == null ? 0 : sb.expireTime / 1000);
        b.addProperty("word_count", cat.get("wordCount").getAsInt());
        b.addProperty("mdr_support", supported.get("stage4").getAsBoolean() ? 1 : 0);
        b.addProperty("lev_idx", level.get("id").getAsInt());
        b.addProperty("lev_title", str(level, "title"));
        b.addProperty("target_group", level.get("targetGroup").getAsInt());
        b.addProperty("target_row", level.get("targetRow").getAsInt());
        b.addProperty("ser_idx", series.get("id").getAsInt());
        b.addProperty("ser_title", str(series, "title"));
        for (int i = 1; i <= 5; i++) b.addProperty("s" + i + "c", sb == null ? 0 : sb.stageCount[i]);
        b.addProperty("s2_audio_runtime", 2);
        b.addProperty("purchased", sb != null);
        if (cat.has("units")) courseJson(b, cat.getAsJsonArray("units"), sb);
        return b;
    }

    /**
     * A course book's units as the server lists them (rest.response.mdl.Unit) and what the user
     * completed of each subunit (Book.activity, an mdl.Activity), from ShelfBook.mdlCompleted.
     */
    private static void courseJson(JsonObject b, JsonArray units, ShelfBook sb) {
        b.add("units", units);
        JsonArray activityUnits = new JsonArray();
        for (JsonElement u : units) {
            JsonArray subunits = new JsonArray();
            int done = 0;
            for (JsonElement e : u.getAsJsonObject().getAsJsonArray("subunits")) {
                String id = e.getAsJsonObject().get("subunitId").getAsString();
                JsonObject completed = new JsonObject();
                for (int level = 1; level <= 3; level++) {
                    boolean d = sb != null && sb.mdlCompleted.contains(id + ":" + level);
                    completed.addProperty("stage" + level, d);
                    if (d) done++;
                }
                JsonObject mdl = new JsonObject();
                mdl.add("completed", completed);
                JsonObject record = new JsonObject();
                record.add("mdlCompleted", mdl);
                JsonObject subunit = new JsonObject();
                subunit.addProperty("subunitId", id);
                subunit.add("activityRecord", record);
                subunits.add(subunit);
            }
            JsonObject count = new JsonObject();
            count.addProperty("activityCount", subunits.size() * 3);
            count.addProperty("completedCount", done);
            JsonObject unit = new JsonObject();
            unit.add("unitTitle", u.getAsJsonObject().get("unitTitle"));
            unit.add("subunits", subunits);
            unit.add("completed", count);
            activityUnits.add(unit);
        }
        JsonObject record = new JsonObject();
        record.add("mdr", b.get("completed"));
        JsonObject activity = new JsonObject();
        activity.addProperty("bid", b.get("bid").getAsString());
        activity.add("book", record);
        activity.add("units", activityUnits);
        b.add("activity", activity);
    }

    JsonArray shelfJson(Account acc) {
        JsonArray arr = new JsonArray();
        for (String bid : acc.books.keySet()) {
            JsonObject b = bookJson(acc, bid);
            if (b != null) arr.add(b);
        }
        return arr;
    }
}
