// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers (AttendanceApi, PlaylistService, WordService, AlarmService, MedalRestApi,
// RedeemService/ApiStream): the simpler per-user lists other screens fetch. All state is the
// user's, kept in Store; the codes are RestClient's (490/491 attendance, 500-503/1001 redeem).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;

import static server.Http.Reply;
import static server.Http.Req;
import static server.Http.ok;
import static server.Http.result;

final class ListRoutes {
    /** PlaylistSelectViewModel.isSelectionLimitReached: an album holds at most 30 books. */
    static final int MAX_ALBUM_BOOKS = 30;

    private final Store store;

    ListRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.on("POST", "attendance/state", r -> withUser(r, this::attendanceState));
        s.on("POST", "attendance/attend", r -> withUser(r, this::attend));
        s.on("GET", "portal/v2/playlists", r -> withUser(r, this::playlists));
        s.on("PUT", "portal/v2/playlists", r -> withUser(r, this::updatePlaylists));
        s.on("POST", "portal/v2/playlist", r -> withUser(r, this::createPlaylist));
        s.on("PUT", "portal/v2/playlist", r -> withUser(r, this::updatePlaylist));
        s.on("GET,POST", "v2/words", r -> withUser(r, this::words));
        s.on("POST", "v2/words/add", r -> withUser(r, this::addWord));
        s.on("POST", "v2/words/memorize", r -> withUser(r, (a, q) -> setMemory(a, q, 1)));
        s.on("POST", "v2/words/forgot", r -> withUser(r, (a, q) -> setMemory(a, q, 0)));
        s.on("POST,DELETE", "v2/words/delete", r -> withUser(r, this::deleteWord));
        s.on("GET,POST", "v2/words/sentences", r -> withUser(r, this::sentences));
        s.on("GET,POST", "v2/alarms", r -> withUser(r, this::alarms));
        s.on("GET,POST", "v2/medals", r -> withUser(r, this::medals));
        s.on("POST", "v2/redeem", r -> withUser(r, this::redeem));
        // The portal's monthly report (CertificateDownloadTask): the auth link sets a SESSION
        // cookie and redirects to the report, which answers the month's PDF.
        s.on("GET", "portal/auth/{accessKey}", this::portalAuth);
        s.on("GET", "portal/my/report/pdf", this::reportPdf);
        // The same, at the paths of the WordService / AlarmService interfaces in src/main/java
        s.on("POST", "word", r -> withUser(r, this::addWord));
        s.on("PUT", "word/{wordId}/memorize", r -> withUser(r, (a, q) -> setMemory(a, q, 1)));
        s.on("PUT", "word/{wordId}/forgot", r -> withUser(r, (a, q) -> setMemory(a, q, 0)));
        s.on("DELETE", "word/{wordId}", r -> withUser(r, this::deleteWord));
        s.on("GET", "word/sentences", r -> sentences(null, r)); // sent without an access key
        s.on("POST", "notification", r -> withUser(r, this::alarms));
    }

    interface UserHandler {
        Reply handle(Store.Account a, Req r) throws Exception;
    }

    private Reply withUser(Req r, UserHandler h) throws Exception {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            return h.handle(a, r);
        }
    }

    // ---- attendance ----------------------------------------------------------------------

    private static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    private Reply attendanceState(Store.Account a, Req r) {
        JsonArray days = new JsonArray();
        for (String d : a.attendance) days.add(d);
        JsonObject o = ok();
        o.add("history", days);
        o.add("attendances", days); // AttendanceHistoryResponse.attendances
        o.addProperty("attendedToday", a.attendance.contains(today()));
        o.addProperty("count", a.attendance.size());
        return Reply.json(o);
    }

    private Reply attend(Store.Account a, Req r) {
        if (!a.attendance.add(today())) return Reply.json(result(Store.ATTENDANCE_ALREADY, "already attended today"));
        checkMedals(a);
        return Reply.json(ok());
    }

    // ---- playlists (audiobook albums) ----------------------------------------------------

    private JsonObject findPlaylist(Store.Account a, int id) {
        for (JsonObject p : a.playlists) if (p.get("id").getAsInt() == id) return p;
        return null;
    }

    private Reply playlists(Store.Account a, Req r) {
        JsonArray albums = new JsonArray();
        for (JsonObject p : a.playlists) albums.add(p);
        JsonObject o = ok();
        o.add("albums", albums);
        o.add("data", albums);
        // AllPlaylistListAlbumResponse reads playlists[{id, title, bids}]
        JsonArray playlists = new JsonArray();
        for (JsonObject p : a.playlists) {
            JsonObject copy = p.deepCopy();
            copy.add("title", p.get("name"));
            playlists.add(copy);
        }
        o.add("playlists", playlists);
        return Reply.json(o);
    }

    /** Copies name, order and bids from a PlaylistRequest; refuses more than 30 or unknown books. */
    private JsonObject applyPlaylist(Store.Account a, JsonObject target, JsonObject req) {
        if (req.has("name") || req.has("title")) {
            target.addProperty("name", Store.str(req, req.has("name") ? "name" : "title"));
        }
        if (req.has("order")) target.add("order", req.get("order"));
        JsonArray bids = req.has("bids") ? req.getAsJsonArray("bids") : req.has("books") ? req.getAsJsonArray("books") : null;
        if (bids != null) {
            if (bids.size() > MAX_ALBUM_BOOKS) return result(400, "an album holds at most " + MAX_ALBUM_BOOKS + " books");
            for (JsonElement b : bids) {
                if (!a.books.containsKey(b.getAsString())) return result(404, "book is not on the shelf: " + b.getAsString());
            }
            target.add("bids", bids.deepCopy());
        }
        target.addProperty("updatedAt", System.currentTimeMillis());
        return null;
    }

    private Reply createPlaylist(Store.Account a, Req r) {
        if (r.json == null) return Reply.json(400, result(400, "JSON body required"));
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId());
        p.add("bids", new JsonArray());
        JsonObject err = applyPlaylist(a, p, r.json);
        if (err != null) return Reply.json(400, err);
        a.playlists.add(p);
        JsonObject o = ok();
        JsonObject inserted = new JsonObject();
        inserted.addProperty("id", p.get("id").getAsInt());
        o.add("insertAlbum", inserted);
        return Reply.json(o);
    }

    private Reply updatePlaylist(Store.Account a, Req r) {
        if (r.json == null) return Reply.json(400, result(400, "JSON body required"));
        JsonObject p = findPlaylist(a, r.intParam(-1, "id", "albumId"));
        if (p == null) return Reply.json(404, result(404, "no such playlist"));
        if (r.boolParam("delete", "deleted")) {
            a.playlists.remove(p);
            return Reply.json(ok());
        }
        JsonObject err = applyPlaylist(a, p, r.json);
        return err != null ? Reply.json(400, err) : Reply.json(ok());
    }

    private Reply updatePlaylists(Store.Account a, Req r) {
        if (r.json == null) return Reply.json(400, result(400, "JSON body required"));
        JsonArray list = r.json.has("playlists") ? r.json.getAsJsonArray("playlists")
                : r.json.has("albums") ? r.json.getAsJsonArray("albums") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject req = e.getAsJsonObject();
            JsonObject p = req.has("id") ? findPlaylist(a, req.get("id").getAsInt()) : null;
            if (p == null) return Reply.json(404, result(404, "no such playlist"));
            JsonObject err = applyPlaylist(a, p, req);
            if (err != null) return Reply.json(400, err);
        }
        return Reply.json(ok());
    }

    // ---- words ---------------------------------------------------------------------------

    private Reply words(Store.Account a, Req r) {
        // With a bid (WordService.getWords), only the words saved from that book; the vocabulary
        // list (WordViewModel, no book) sends an empty bid and gets all the user's words.
        String bid = r.param("bid");
        JsonArray list = new JsonArray();
        for (JsonObject w : a.words.values()) {
            if (bid == null || bid.isEmpty() || (w.has("bid") && !w.get("bid").isJsonNull() && bid.equals(w.get("bid").getAsString()))) list.add(w);
        }
        JsonObject o = ok();
        o.add("words", list);
        return Reply.json(o);
    }

    /** Adds a word (rest.response.dao.Word: id, memory, reg_time, word, bid). */
    private Reply addWord(Store.Account a, Req r) {
        String word = r.param("word");
        if (word == null || word.isBlank()) return Reply.json(result(400, "word is empty"));
        for (JsonObject w : a.words.values()) {
            if (w.get("word").getAsString().equalsIgnoreCase(word.trim())) return Reply.json(result(Store.CODE_ALREADY_ADDED, "word already added"));
        }
        JsonObject w = new JsonObject();
        int id = store.nextId();
        w.addProperty("id", id);
        w.addProperty("memory", 0);
        w.addProperty("reg_time", System.currentTimeMillis() / 1000);
        w.addProperty("word", word.trim());
        w.addProperty("bid", r.param("bid"));
        a.words.put(id, w);
        JsonObject o = ok();
        o.add("word", w);
        return Reply.json(o);
    }

    private Reply setMemory(Store.Account a, Req r, int memory) {
        JsonObject w = a.words.get(r.intParam(-1, "wordId", "id", "idx"));
        if (w == null) return Reply.json(result(404, "no such word"));
        w.addProperty("memory", memory);
        return Reply.json(ok());
    }

    private Reply deleteWord(Store.Account a, Req r) {
        if (a.words.remove(r.intParam(-1, "wordId", "id", "idx")) == null) return Reply.json(result(404, "no such word"));
        return Reply.json(ok());
    }

    /** WordSentence entries (type, word, sentence, serTitle, levelTitle, bookTitle) for a word. */
    private Reply sentences(Store.Account a, Req r) {
        String word = r.param("word");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed().getAsJsonArray("sentences")) {
            JsonObject s = e.getAsJsonObject();
            String text = s.get("sentence").getAsString();
            if (word == null || text.toLowerCase().contains(word.toLowerCase())) {
                JsonObject cat = store.catalog.get(s.get("bid").getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("type", 2);
                o.addProperty("word", word);
                o.addProperty("sentence", text);
                o.addProperty("bookTitle", Store.str(cat, "title"));
                o.addProperty("serTitle", Store.str(cat.getAsJsonObject("series"), "title"));
                o.addProperty("levelTitle", Store.str(cat.getAsJsonObject("level"), "title"));
                list.add(o);
            }
        }
        JsonObject o = ok();
        o.add("wordSentences", list);
        return Reply.json(o);
    }

    // ---- portal: monthly report ----------------------------------------------------------

    /** Portal sessions (SESSION cookie value to account id). */
    private final java.util.Map<String, String> portalSessions = new java.util.HashMap<>();

    private Reply portalAuth(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.pathParams.get("accessKey"));
            if (a == null) return Reply.unauthorized();
            String redirect = r.param("redirect");
            if (redirect == null || !redirect.startsWith("/")) return Reply.json(400, result(400, "redirect required"));
            String session = java.util.UUID.randomUUID().toString();
            portalSessions.put(session, a.id);
            Reply reply = Reply.redirect(redirect);
            reply.headers.put("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
            return reply;
        }
    }

    private Reply reportPdf(Req r) {
        synchronized (store) {
            String cookie = r.header("Cookie");
            String session = null;
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    String p = part.trim();
                    if (p.startsWith("SESSION=")) session = p.substring("SESSION=".length());
                }
            }
            String id = session == null ? null : portalSessions.get(session);
            Store.Account a = id == null ? null : store.accounts.get(id);
            if (a == null) return Reply.unauthorized();
            int year = r.intParam(-1, "year");
            int month = r.intParam(-1, "month");
            LocalDate now = LocalDate.now(ZoneOffset.UTC);
            if (month < 1 || month > 12 || year < 2000 || LocalDate.of(year, month, 1).isAfter(now)) {
                return Reply.json(400, result(400, "no report for this period"));
            }
            String prefix = String.format("%04d-%02d-", year, month);
            int days = 0;
            for (String d : a.attendance) if (d.startsWith(prefix)) days++;
            int done = 0;
            for (Store.ShelfBook sb : a.books.values()) {
                for (int i = 1; i <= 5; i++) if (sb.completed[i]) { done++; break; }
            }
            return Reply.bytes("application/pdf", pdf(
                    "Reading report " + year + "-" + String.format("%02d", month),
                    "Reader: " + (a.name == null ? a.id : a.name),
                    "Days attended: " + days,
                    "Books with a completed stage: " + done));
        }
    }

    /** A one-page PDF holding the given lines of text. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 760 Td 18 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // ---- alarms, medals, redeem -----------------------------------------------------------

    /** Notices from the seed in the asked language (fallback English), plus the user's own events. */
    private Reply alarms(Store.Account a, Req r) {
        String lang = r.param("lang", "language");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed().getAsJsonArray("alarms")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject texts = n.getAsJsonObject("message");
            String text = lang != null && texts.has(lang) ? texts.get(lang).getAsString() : texts.get("en").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", n.get("id").getAsInt());
            o.addProperty("type", n.get("type").getAsInt());
            o.addProperty("message", text);
            o.addProperty("reg_time", a.regTime / 1000);
            // rest.response.dao.Notification (AlarmService)
            o.addProperty("notification_type", String.valueOf(n.get("type").getAsInt()));
            o.addProperty("title", text);
            list.add(o);
        }
        for (JsonObject m : a.medals) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.get("id").getAsInt());
            o.addProperty("type", 1);
            o.addProperty("message", m.get("message").getAsString());
            o.addProperty("reg_time", m.get("reg_time").getAsLong());
            // a medal notice, as FcmService's type 5
            o.addProperty("notification_type", "5");
            o.addProperty("title", m.get("message").getAsString());
            o.addProperty("cover_img", m.get("image_url").getAsString());
            list.add(o);
        }
        JsonObject o = ok();
        o.add("alarms", list);
        o.add("notifications", list);
        return Reply.json(o);
    }

    /** Medals (rest.response.dao.Medals) earned from attendance days and completed books. */
    private void checkMedals(Store.Account a) {
        int done = 0;
        for (Store.ShelfBook sb : a.books.values()) {
            for (int i = 1; i <= 5; i++) if (sb.completed[i]) { done++; break; }
        }
        award(a, 1, a.attendance.size(), "Attendance");
        award(a, 2, done, "Books read");
    }

    private void award(Store.Account a, int type, int count, String what) {
        int[] steps = {1, 5, 10, 30};
        int level = 0;
        for (int s : steps) if (count >= s) level++;
        int have = 0;
        for (JsonObject m : a.medals) if (m.get("type").getAsInt() == type) have = Math.max(have, m.get("level").getAsInt());
        for (int l = have + 1; l <= level; l++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", store.nextId());
            m.addProperty("user_idx", Math.abs(a.id.hashCode()));
            m.addProperty("reg_time", System.currentTimeMillis() / 1000);
            m.addProperty("type", type);
            m.addProperty("level", l);
            m.addProperty("message", what + " medal, level " + l);
            m.addProperty("next", l < steps.length ? steps[l] : 0);
            m.addProperty("image_url", store.baseUrl() + "content/medal/" + type + "_" + l + ".png");
            a.medals.add(m);
        }
    }

    private Reply medals(Store.Account a, Req r) {
        checkMedals(a);
        JsonArray list = new JsonArray();
        for (JsonObject m : a.medals) list.add(m);
        JsonObject o = ok();
        o.add("medals", list);
        o.add("achievements", list);
        return Reply.json(o);
    }

    /** A redeem code adds its book to the shelf once: 500 unknown, 501 used, 502 owned, 1001 expired. */
    private Reply redeem(Store.Account a, Req r) {
        String code = r.param("code", "redeemCode");
        JsonObject c = code == null ? null : store.redeemCodes.get(code.trim().toUpperCase());
        if (c == null) return Reply.json(result(Store.CODE_INVALID, "code is not valid"));
        if (c.has("expired") && c.get("expired").getAsBoolean()) return Reply.json(result(Store.CODE_EXPIRED, "code has expired"));
        if (c.has("usedBy")) return Reply.json(result(Store.CODE_ALREADY_USED, "code is already used"));
        String bid = c.get("bid").getAsString();
        if (a.books.containsKey(bid)) return Reply.json(result(Store.CODE_ALREADY_ADDED, "book is already on the shelf"));
        c.addProperty("usedBy", a.id);
        Store.ShelfBook sb = store.addBook(a, bid);
        if (c.has("days")) sb.expireTime = System.currentTimeMillis() + c.get("days").getAsLong() * 86_400_000L;
        JsonObject o = ok();
        o.addProperty("bid", bid);
        JsonObject book = store.bookJson(a, bid);
        o.add("book", book);
        // rest.response.dao.Product, shown by RedeemSuccessActivity
        JsonObject product = new JsonObject();
        product.addProperty("title", Store.str(book, "title"));
        product.addProperty("summary", Store.str(book, "description"));
        product.addProperty("image", Store.str(book, "coverImage"));
        product.addProperty("expiredDate", sb.expireTime);
        product.addProperty("isPerpetual", sb.expireTime <= 0);
        o.add("product", product);
        return Reply.json(o);
    }
}
