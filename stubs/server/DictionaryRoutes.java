// Stand-in for the app's backend dictionary endpoint (its REST server cannot be had here), written
// from its callers (DictionaryService.search, DictionaryHelper, WordSearcher, WordDetailActivity).
//
// PLAIN STAND-IN: there is no real dictionary here. The entry is computed from the request only:
// a word made of letters (with inner apostrophes or hyphens) gets an entry - its headword in
// lower case, its letter count, and the book sentences of the seed data that use it; anything else
// gets an empty result, which the app shows as "no entry".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Pattern;

import static server.Http.Reply;
import static server.Http.Req;
import static server.Http.ok;
import static server.Http.result;

final class DictionaryRoutes {
    private static final Pattern WORD = Pattern.compile("\\p{L}+(['-]\\p{L}+)*");

    private final Store store;

    DictionaryRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.on("GET", "dictionary", this::search);
    }

    /** code, word, result (the entry text; "" when there is none). */
    private Reply search(Req r) {
        String word = r.param("word");
        if (word == null || word.trim().isEmpty()) return Reply.json(400, result(400, "word is required"));
        String head = word.trim().toLowerCase(Locale.ROOT);
        StringBuilder entry = new StringBuilder();
        if (WORD.matcher(head).matches()) {
            int letters = head.replaceAll("['-]", "").length();
            entry.append(head).append(" (").append(letters).append(letters == 1 ? " letter)" : " letters)");
            Pattern use = Pattern.compile("(?<!\\p{L})" + Pattern.quote(head) + "(?!\\p{L})");
            for (JsonElement e : store.seed().getAsJsonArray("sentences")) {
                String text = e.getAsJsonObject().get("sentence").getAsString();
                if (use.matcher(text.toLowerCase(Locale.ROOT)).find()) entry.append("\n- ").append(text);
            }
        }
        JsonObject o = ok();
        o.addProperty("word", head);
        o.addProperty("result", entry.toString());
        return Reply.json(o);
    }
}
