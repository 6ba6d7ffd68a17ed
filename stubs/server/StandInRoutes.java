// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers (MdrService pronounce/transcribe/deleteRecording, SpeechApi, AccessTokenApi,
// ChatRecordApiService, ApiService.issueAccessToken/getLauraContextId, LauraApiService).
//
// PLAIN STAND-INS: no package here can recognise speech, score pronunciation or write chat
// replies. These routes compute their answer from the request only:
//  - transcription: if the uploaded "audio" bytes are UTF-8 text (tests send text), that text is
//    the transcript; a recording that is not text (real audio, which nothing here can hear) gets
//    an empty transcript, so it scores 0 rather than echoing the expected sentence;
//  - scoring: the share of expected words found in the transcript, 0..100;
//  - text-to-speech: a WAV tone whose length follows the text length;
//  - chat replies: the last user message echoed back in a fixed frame; grammar check: the text
//    with a capital first letter and a final full stop;
//  - web search (the coursebook's search panel, string searchBaseUrl): a plain page made from the
//    query, saying at its top that it stands in for the web search.
//  - interview: the characters of the book named by the request (its catalog entry's
//    "characters", else its narrator); suggested questions from the character asked about, the
//    book's sentences and the last message of the chat.
// The access keys, bearer tokens and stored recordings around them are real state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static server.Http.Reply;
import static server.Http.Req;
import static server.Http.ok;
import static server.Http.result;

final class StandInRoutes {
    private final Store store;
    /** X-Authorization the Laura security / chat-record clients send (resource laura_api_key). */
    private final String lauraApiKey;

    StandInRoutes(Store store) {
        this.store = store;
        String k = System.getProperty("server.lauraApiKey", System.getenv("SERVER_LAURA_API_KEY"));
        this.lauraApiKey = k != null ? k : "local-laura-key";
    }

    void register(BackendServer s) {
        // MDR: pronunciation uploads, transcription, recordings
        s.on("POST", "mdr/pronounce/{bid}", this::pronounce);
        s.on("POST", "v2/mdr/pronounce/{bookId}", this::pronounceV2);
        s.on("POST", "v2/mdr/transcribe", this::transcribeMdr);
        s.on("DELETE", "mdr/{bid}", this::deleteRecordings);
        s.on("GET", "recordings/{id}", this::recording);
        // Laura tokens and chat contexts
        s.on("POST", "v2/mdl/access-token", this::issueTokenForKey);
        s.on("POST", "api/v1/security/access-token", this::issueToken);
        s.on("GET,POST", "v2/mdl/laura-context", this::lauraContext);
        s.on("POST", "v2/laura/token", this::issueTokenForKey);        // ApiService paths
        s.on("GET,POST", "v2/laura/context", this::lauraContext);
        s.on("POST", "api/v1/record/chat-context", r -> withBearer(r, this::chatContext));
        s.on("POST", "api/v1/record/chat/{chat-context-id}/complete", r -> withBearer(r, this::chatComplete));
        s.on("POST", "api/v1/record/chat-log", r -> withBearer(r, this::chatLog));
        // Speech
        s.on("POST", "api/v1/audio/text-to-speech", r -> withBearer(r, this::textToSpeech));
        s.on("POST", "api/v1/audio/speech-to-text", r -> withBearer(r, this::speechToText));
        // LauraApiService activity calls: replies computed from the request (see top)
        s.on("POST", "api/v1/activity/chat/{chatContextId}", r -> withBearer(r, this::chatReply));
        s.on("POST", "api/v1/activity/evaluate/{chatContextId}", r -> withBearer(r, this::evaluate));
        s.on("POST", "api/v1/activity/grammar/{chatContextId}", r -> withBearer(r, this::grammar));
        // Activity details, built from the book's catalog entry and sentences (com.jallelin.service.LauraApiService)
        s.on("GET", "api/v1/activity/book-quiz/{contentId}", r -> withBearer(r, this::bookQuizDetail));
        s.on("GET", "api/v1/activity/review-quiz/{contentId}", r -> withBearer(r, this::reviewQuizDetail));
        s.on("GET", "api/v1/activity/interview/{contentId}", r -> withBearer(r, this::interviewDetail));
        s.on("GET", "api/v1/activity/role-play/{contentId}", r -> withBearer(r, this::roleplayDetail));
        s.on("GET", "api/v1/activity/sentence-practice/{contentId}", r -> withBearer(r, this::sentencePracticeDetail));
        s.on("POST", "api/v1/activity/book-quiz/evaluate/{chatContextId}", r -> withBearer(r, this::evaluate));
        s.on("POST", "api/v1/activity/review-quiz/evaluate/{chatContextId}", r -> withBearer(r, this::evaluate));
        s.on("POST", "api/v1/activity/sentence-practice/evaluate/{chatContextId}", r -> withBearer(r, this::evaluate));
        s.on("POST", "api/v1/activity/interview/chat/{chatContextId}", r -> withBearer(r, this::chatReply));
        s.on("POST", "api/v1/activity/role-play/chat/{chatContextId}", r -> withBearer(r, this::chatReply));
        s.on("POST", "api/v1/activity/sentence-practice/chat/{chatContextId}", r -> withBearer(r, this::chatReply));
        s.on("POST", "api/v1/activity/interview/recommended-question/{chatContextId}", r -> withBearer(r, this::recommendedQuestions));
        s.on("POST", "api/v1/activity/sentence-practice/question/{chatContextId}", r -> withBearer(r, this::followUpQuestion));
        // Web search of the coursebook's search panel (SearchUrls: search/?q=WORD&region=REGION)
        s.on("GET", "search", this::webSearch);
    }

    /** A plain page for the query: no search engine here, so it shows the query and its words. */
    private Reply webSearch(Req r) {
        String q = r.param("q") == null ? "" : r.param("q");
        String region = r.param("region") == null ? "" : r.param("region");
        StringBuilder html = new StringBuilder("<html><body>")
                .append("<p><i>Stand-in for the web search: this page is made from the query only.</i></p>")
                .append("<h1>").append(escape(q)).append("</h1>")
                .append("<p>Region: ").append(escape(region)).append("</p><ul>");
        for (String w : words(q)) html.append("<li>").append(escape(w)).append(" (").append(w.length()).append(" letters)</li>");
        html.append("</ul></body></html>");
        return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- transcription and scoring stand-ins ----------------------------------------------

    /** The uploaded bytes as text when they are valid UTF-8 text, else null (real audio). */
    static String textOf(Http.Part part) {
        if (part == null || part.bytes.length == 0 || part.bytes.length > 4096) return null;
        try {
            String s = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(part.bytes)).toString();
            for (char c : s.toCharArray()) if (Character.isISOControl(c) && !Character.isWhitespace(c)) return null;
            return s.trim();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** Share (0..100) of expected words that occur in the transcript. */
    static int score(String expected, String transcript) {
        List<String> want = words(expected);
        if (want.isEmpty()) return 0;
        List<String> got = words(transcript);
        int hit = 0;
        for (String w : want) if (got.remove(w)) hit++;
        return Math.round(100f * hit / want.size());
    }

    private Store.Recording keep(Store.Account a, String bid, int sidx, String sentence, Http.Part audio, long duration, String kind) {
        Store.Recording rec = new Store.Recording();
        rec.id = store.nextId();
        rec.bid = bid;
        rec.sidx = sidx;
        rec.sentence = sentence;
        rec.duration = duration;
        rec.kind = kind;
        rec.regTime = System.currentTimeMillis() / 1000;
        rec.audio = audio == null ? new byte[0] : audio.bytes;
        rec.soundUrl = store.baseUrl() + "recordings/" + rec.id;
        a.recordings.removeIf(x -> x.bid.equals(bid) && x.sidx == sidx && x.kind.equals(kind));
        a.recordings.add(rec);
        return rec;
    }

    private String sentenceOf(String bid, int sidx) {
        for (JsonElement e : store.seed().getAsJsonArray("sentences")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("bid").getAsString().equals(bid) && s.get("sidx").getAsInt() == sidx) return s.get("sentence").getAsString();
        }
        return null;
    }

    /** SpeechResponse for mdr/pronounce: the recording kept, scored against the book sentence. */
    private Reply pronounce(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String bid = r.param("bid");
            int sidx = r.intParam(0, "sidx");
            Http.Part audio = r.parts.get("file");
            if (audio == null) return Reply.json(result(400, "no audio"));
            String sentence = sentenceOf(bid, sidx);
            String transcript = textOf(audio);
            if (transcript == null) transcript = "";
            Store.Recording rec = keep(a, bid, sidx, sentence, audio, r.intParam(0, "duration"), "mdr");
            JsonObject o = ok();
            o.addProperty("sound_url", rec.soundUrl);
            o.addProperty("sentence", sentence);
            o.addProperty("transcript", transcript);
            o.addProperty("score", score(sentence, transcript));
            o.addProperty("soundUrl", rec.soundUrl); // com.fenvalio.rest.response.SpeechResponse
            o.add("analysis", SpeechEndpoints.analysis(sentence == null ? "" : sentence, transcript));
            return Reply.json(o);
        }
    }

    private Reply pronounceV2(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String bid = r.param("bookId");
            int sidx = r.intParam(0, "spindleSentenceId");
            Http.Part audio = r.parts.get("audio");
            if (audio == null) return Reply.json(result(400, "no audio"));
            String sentence = sentenceOf(bid, sidx);
            String transcript = textOf(audio);
            if (transcript == null) transcript = "";
            Store.Recording rec = keep(a, bid, sidx, sentence, audio, r.intParam(0, "duration"), "v2");
            JsonObject data = new JsonObject();
            data.addProperty("sentenceIdx", sidx);
            data.addProperty("audioSourceUrl", rec.soundUrl);
            data.addProperty("transcript", transcript);
            data.addProperty("score", score(sentence, transcript));
            JsonObject o = ok();
            o.add("data", data);
            // SpeechV2Response (DefaultPronounceUsecase)
            o.add("analysis_v2", SpeechEndpoints.analysisV2(sentence == null ? transcript : sentence, transcript));
            o.addProperty("sound_url", rec.soundUrl);
            o.add("alternatives", new JsonArray());
            return Reply.json(o);
        }
    }

    private Reply transcribeMdr(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String expected = String.join(" ", r.params("expectedWords"));
            String transcript = textOf(r.parts.get("audio"));
            if (transcript == null) transcript = "";
            String exerciseId = r.param("exerciseId");
            Store.Recording rec = keep(a, r.param("bid"), exerciseId == null ? 0 : exerciseId.hashCode(),
                    transcript, r.parts.get("audio"), 0, "transcribe");
            JsonObject data = new JsonObject();
            data.addProperty("exerciseId", exerciseId);
            data.addProperty("text", transcript);
            data.addProperty("audioUrl", rec.soundUrl);
            data.addProperty("score", score(expected, transcript));
            JsonObject o = ok();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    /** DELETE mdr/{bid}?target=n: removes the user's recordings of that book (target 0 = all). */
    private Reply deleteRecordings(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String bid = r.param("bid");
            int target = r.intParam(0, "target");
            int before = a.recordings.size();
            a.recordings.removeIf(x -> x.bid.equals(bid) && (target == 0 || x.sidx == target));
            JsonObject o = ok();
            o.addProperty("deleted", before - a.recordings.size());
            return Reply.json(o);
        }
    }

    private Reply recording(Req r) {
        synchronized (store) {
            int id = r.intParam(-1, "id");
            for (Store.Account a : store.accounts.values()) {
                for (Store.Recording rec : a.recordings) if (rec.id == id) return Reply.bytes("audio/mp4", rec.audio);
            }
            return Reply.json(404, result(404, "no such recording"));
        }
    }

    // ---- tokens and chat contexts ---------------------------------------------------------

    private String newBearer(Store.Account a) {
        String token = store.token();
        store.bearerTokens.put(token, a.id);
        return token;
    }

    /** ApiService.issueAccessToken(accessKey): {code, data:{token}}. */
    private Reply issueTokenForKey(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            JsonObject data = new JsonObject();
            data.addProperty("token", newBearer(a));
            JsonObject o = ok();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    /** AccessTokenApi: needs the API key header and the user's access key in the body. */
    private Reply issueToken(Req r) {
        synchronized (store) {
            if (!lauraApiKey.equals(r.header("X-Authorization"))) return Reply.json(403, result(403, "API key does not match"));
            Store.Account a = store.accountForKey(r.param("accessKey", "userToken", "token"));
            if (a == null) return Reply.unauthorized();
            JsonObject o = new JsonObject();
            o.addProperty("token", newBearer(a));
            return Reply.json(o);
        }
    }

    interface BearerHandler {
        Reply handle(Store.Account a, Req r) throws Exception;
    }

    /** Laura calls carry "Authorization: Bearer <token>"; an unknown token answers 401. */
    private Reply withBearer(Req r, BearerHandler h) throws Exception {
        synchronized (store) {
            String user = store.bearerTokens.get(r.bearer());
            Store.Account a = user == null ? null : store.accounts.get(user);
            if (a == null) return Reply.unauthorized();
            return h.handle(a, r);
        }
    }

    private JsonObject newContext(Store.Account a, String contentId) {
        JsonObject c = new JsonObject();
        c.addProperty("chatContextId", "ctx-" + store.token());
        c.addProperty("userId", a.id);
        c.addProperty("contentId", contentId);
        c.add("messageLogs", new JsonArray());
        c.addProperty("completed", false);
        store.chatContexts.put(c.get("chatContextId").getAsString(), c);
        return c;
    }

    /** ApiService.getLauraContextId(key, contentId, type, level): {code, data:{chatContextId}}. */
    private Reply lauraContext(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            JsonObject c = newContext(a, r.param("contentId"));
            c.addProperty("type", r.param("activityType", "type"));
            c.addProperty("level", r.param("level"));
            JsonObject data = new JsonObject();
            data.addProperty("chatContextId", c.get("chatContextId").getAsString());
            JsonObject o = ok();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    private Reply chatContext(Store.Account a, Req r) {
        JsonObject c = newContext(a, r.param("contentId"));
        JsonObject o = new JsonObject();
        o.addProperty("chatContextId", c.get("chatContextId").getAsString());
        return Reply.json(o);
    }

    private JsonObject ownContext(Store.Account a, String id) {
        JsonObject c = id == null ? null : store.chatContexts.get(id);
        return c != null && a.id.equals(Store.str(c, "userId")) ? c : null;
    }

    private Reply chatComplete(Store.Account a, Req r) {
        JsonObject c = ownContext(a, r.param("chat-context-id"));
        if (c == null) return Reply.json(404, result(404, "no such chat context"));
        c.addProperty("completed", true);
        JsonObject o = new JsonObject();
        o.addProperty("chatContextId", c.get("chatContextId").getAsString());
        o.addProperty("result", "COMPLETED");
        return Reply.json(o);
    }

    private Reply chatLog(Store.Account a, Req r) {
        JsonObject c = ownContext(a, r.param("chatContextId"));
        if (c == null) return Reply.json(404, result(404, "no such chat context"));
        if (r.json != null && r.json.has("messageLogs")) c.getAsJsonArray("messageLogs").addAll(r.json.getAsJsonArray("messageLogs"));
        JsonObject o = new JsonObject();
        o.addProperty("chatContextId", c.get("chatContextId").getAsString());
        o.addProperty("result", "SAVED");
        return Reply.json(o);
    }

    private Reply textToSpeech(Store.Account a, Req r) {
        String text = r.param("text", "input", "message");
        int millis = Math.max(300, Math.min(10_000, (text == null ? 0 : text.length()) * 60));
        return Reply.bytes("audio/wav", BookContent.toneWav(millis, 330));
    }

    private Reply speechToText(Store.Account a, Req r) {
        String transcript = textOf(r.parts.get("audio"));
        if (transcript == null) transcript = "";
        String contentId = r.param("contentId");
        Store.Recording rec = keep(a, contentId == null ? "" : contentId, (int) (store.nextId()),
                transcript, r.parts.get("audio"), 0, "speech-to-text");
        JsonObject o = new JsonObject();
        o.addProperty("text", transcript);
        o.addProperty("contentId", contentId);
        o.addProperty("audioUrl", rec.soundUrl);
        JsonObject lang = new JsonObject();
        lang.addProperty("language", "en");
        lang.addProperty("probability", 1.0);
        o.add("languageInfo", lang);
        return Reply.json(o);
    }

    /** The text of the last "user" message in a messages list, or the named field. */
    private static String lastUserText(Req r) {
        if (r.json != null && r.json.has("messages") && r.json.get("messages").isJsonArray()) {
            JsonArray m = r.json.getAsJsonArray("messages");
            for (int i = m.size() - 1; i >= 0; i--) {
                JsonObject msg = m.get(i).getAsJsonObject();
                if (!"assistant".equalsIgnoreCase(Store.str(msg, "role"))) return Store.str(msg, "content");
            }
        }
        return r.param("userAnswer", "submittedAnswer", "message", "text");
    }

    private Reply chatReply(Store.Account a, Req r) {
        String said = lastUserText(r);
        JsonObject c = ownContext(a, r.param("chatContextId"));
        if (c != null && said != null) c.addProperty("lastMessage", said);
        JsonObject o = new JsonObject();
        o.addProperty("role", "assistant");
        o.addProperty("content", said == null || said.isBlank()
                ? "Please say something." : "You said: \"" + said.trim() + "\". Tell me more.");
        o.addProperty("chatContextId", r.param("chatContextId"));
        return Reply.json(o);
    }

    private Reply evaluate(Store.Account a, Req r) {
        String answer = lastUserText(r);
        String expected = r.param("correctAnswer", "recommendedAnswer", "keyPhrase", "answer");
        if (expected == null) expected = quizAnswer(r);
        int score = score(expected, answer);
        JsonObject o = new JsonObject();
        o.addProperty("score", score);
        o.addProperty("correct", score >= 70);
        o.addProperty("feedback", score >= 70 ? "Well done." : "Try to use: " + expected);
        return Reply.json(o);
    }

    private Reply grammar(Store.Account a, Req r) {
        String text = lastUserText(r);
        String fixed = text == null ? "" : text.trim();
        if (!fixed.isEmpty()) {
            fixed = Character.toUpperCase(fixed.charAt(0)) + fixed.substring(1);
            if (!fixed.matches(".*[.!?]$")) fixed = fixed + ".";
        }
        JsonObject o = new JsonObject();
        o.addProperty("original", text);
        o.addProperty("corrected", fixed);
        boolean hasError = text != null && !fixed.equals(text.trim());
        o.addProperty("hasError", hasError);
        o.addProperty("reason", hasError ? "A sentence starts with a capital letter and ends with a full stop." : "");
        return Reply.json(o);
    }

    // ---- activity details: from the catalog entry and the book's sentences -----------------

    private List<String> sentencesOf(String bid) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : store.seed().getAsJsonArray("sentences")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("bid").getAsString().equals(bid)) out.add(s.get("sentence").getAsString());
        }
        return out;
    }

    /** The book fields every detail starts with, or null for an unknown content id. */
    private JsonObject detailBase(Req r, String idField) {
        String id = r.param("contentId");
        JsonObject book = id == null ? null : store.catalog.get(id);
        if (book == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty(idField, id);
        o.addProperty("title", Store.str(book, "title"));
        o.addProperty("coverImage", store.baseUrl() + "content/" + id + "/cover.png");
        return o;
    }

    /** The sentence with its last word blanked out. */
    private static String blankLast(String sentence) {
        List<String> w = words(sentence);
        if (w.isEmpty()) return sentence;
        String last = w.get(w.size() - 1);
        int at = sentence.toLowerCase(Locale.ROOT).lastIndexOf(last);
        return at < 0 ? sentence : sentence.substring(0, at) + "___" + sentence.substring(at + last.length());
    }

    private Reply bookQuizDetail(Store.Account a, Req r) {
        JsonObject o = detailBase(r, "contentId");
        if (o == null) return Reply.json(404, result(404, "no such content"));
        JsonArray quizzes = new JsonArray();
        int id = 1;
        for (String sentence : sentencesOf(r.param("contentId"))) {
            JsonObject q = new JsonObject();
            q.addProperty("quizId", id++);
            q.addProperty("question", "Finish the sentence: " + blankLast(sentence));
            q.addProperty("answer", sentence);
            quizzes.add(q);
        }
        o.add("quizzes", quizzes);
        return Reply.json(o);
    }

    private Reply reviewQuizDetail(Store.Account a, Req r) {
        JsonObject o = detailBase(r, "contentId");
        if (o == null) return Reply.json(404, result(404, "no such content"));
        List<String> sentences = sentencesOf(r.param("contentId"));
        List<String> vocabulary = new ArrayList<>();
        for (String s : sentences) for (String w : words(s)) if (w.length() > 3 && !vocabulary.contains(w)) vocabulary.add(w);
        JsonArray wordList = new JsonArray();
        vocabulary.forEach(wordList::add);
        o.add("words", wordList);
        JsonArray quizzes = new JsonArray();
        int id = 1;
        for (String w : vocabulary) {
            JsonObject q = new JsonObject();
            q.addProperty("quizId", id++);
            q.addProperty("quizType", "word");
            q.addProperty("question", "Say the word: " + w);
            q.addProperty("answer", w);
            JsonArray options = new JsonArray();
            options.add(w);
            q.add("options", options);
            quizzes.add(q);
        }
        for (String s : sentences) {
            JsonObject q = new JsonObject();
            q.addProperty("quizId", id++);
            q.addProperty("quizType", "comprehension");
            q.addProperty("question", "Finish the sentence: " + blankLast(s));
            q.addProperty("answer", s);
            q.add("options", new JsonArray());
            quizzes.add(q);
        }
        o.add("quizzes", quizzes);
        return Reply.json(o);
    }

    private Reply interviewDetail(Store.Account a, Req r) {
        JsonObject o = detailBase(r, "episodeId");
        if (o == null) return Reply.json(404, result(404, "no such content"));
        o.add("characters", charactersOf(r.param("contentId")));
        return Reply.json(o);
    }

    /** The characters of a book: its catalog entry's "characters" in order, else its narrator. */
    private JsonArray charactersOf(String bid) {
        JsonObject book = store.catalog.get(bid);
        List<String> names = new ArrayList<>();
        if (book.has("characters")) book.getAsJsonArray("characters").forEach(n -> names.add(n.getAsString()));
        if (names.isEmpty()) names.add("The narrator of " + Store.str(book, "title"));
        JsonArray characters = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("characterId", i + 1);
            c.addProperty("name", names.get(i));
            c.addProperty("imageUrl", store.baseUrl() + "content/" + bid + "/cover.png");
            characters.add(c);
        }
        return characters;
    }

    private Reply roleplayDetail(Store.Account a, Req r) {
        JsonObject o = detailBase(r, "contentId");
        if (o == null) return Reply.json(404, result(404, "no such content"));
        List<String> sentences = sentencesOf(r.param("contentId"));
        o.addProperty("scenario", "Talk about the book \"" + o.get("title").getAsString() + "\".");
        JsonArray hints = new JsonArray();
        sentences.forEach(hints::add);
        o.add("hints", hints);
        return Reply.json(o);
    }

    private Reply sentencePracticeDetail(Store.Account a, Req r) {
        JsonObject o = detailBase(r, "contentId");
        if (o == null) return Reply.json(404, result(404, "no such content"));
        o.remove("title");
        o.remove("coverImage");
        List<String> sentences = sentencesOf(r.param("contentId"));
        String first = sentences.isEmpty() ? "" : sentences.get(0);
        List<String> w = words(first);
        o.addProperty("keyPhrase", w.size() < 2 ? "**" : first.substring(0, first.toLowerCase(Locale.ROOT).indexOf(w.get(1)) + w.get(1).length()) + " **");
        JsonArray keywords = new JsonArray();
        w.stream().filter(x -> x.length() > 3).forEach(keywords::add);
        o.add("keywords", keywords);
        JsonArray list = new JsonArray();
        sentences.forEach(list::add);
        o.add("sentences", list);
        return Reply.json(o);
    }

    /** Questions to the character asked about, from the book's sentences and the chat's last message. */
    private Reply recommendedQuestions(Store.Account a, Req r) {
        String bid = r.param("episodeId", "contentId");
        if (bid == null || !store.catalog.containsKey(bid)) return Reply.json(404, result(404, "no such content"));
        JsonArray characters = charactersOf(bid);
        int id = r.intParam(1, "characterId");
        String name = characters.get(Math.max(0, Math.min(characters.size(), id) - 1)).getAsJsonObject().get("name").getAsString();
        JsonArray questions = new JsonArray();
        questions.add("Who are you, " + name.toLowerCase(Locale.ROOT) + "?");
        for (String sentence : sentencesOf(bid)) {
            String longest = "";
            for (String w : words(sentence)) if (w.length() > longest.length()) longest = w;
            if (!longest.isEmpty() && questions.size() < 3) questions.add("What do you think about the " + longest + "?");
        }
        JsonObject c = ownContext(a, r.param("chatContextId"));
        List<String> said = words(c == null ? null : Store.str(c, "lastMessage"));
        if (!said.isEmpty()) questions.add("Why do you say \"" + said.get(said.size() - 1) + "\"?");
        JsonObject o = new JsonObject();
        o.add("questions", questions);
        return Reply.json(o);
    }

    private Reply followUpQuestion(Store.Account a, Req r) {
        String answer = r.param("correctAnswer");
        JsonObject o = new JsonObject();
        o.addProperty("question", answer == null || answer.isBlank() ? "Can you make another sentence?" : "Why do you say \"" + answer.trim() + "\"?");
        return Reply.json(o);
    }

    /** The answer of the quiz named by contentId + quizId, as the book/review quiz details list it. */
    private String quizAnswer(Req r) {
        String contentId = r.param("contentId");
        int quizId = r.intParam(-1, "quizId");
        if (contentId == null || quizId < 0 || !store.catalog.containsKey(contentId)) return null;
        Reply detail = r.path.contains("review-quiz") ? reviewQuizDetail(null, r) : bookQuizDetail(null, r);
        if (detail.status != 200) return null;
        JsonObject o = com.google.gson.JsonParser.parseString(new String(detail.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!o.has("quizzes")) return null;
        for (JsonElement e : o.getAsJsonArray("quizzes")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("quizId").getAsInt() == quizId) return Store.str(q, "answer");
        }
        return null;
    }
}
