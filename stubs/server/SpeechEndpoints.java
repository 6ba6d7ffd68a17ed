// Stand-in for the assessment part of the app's pronounce API (no package here can score
// pronunciation), written from the app's callers: com.fenvalio.rest.response.SpeechResponse /
// com.fenvalio.model.speech.SpeechAnalysis (mdr/pronounce) and SpeechV2Response /
// pronounce.AnalysisV2 / pronounce.Word (v2/mdr/pronounce). Computed from the request only: each
// word of the sentence scores 100 when the transcript holds it and 0 when not, and the sentence
// scores the share of its words heard (StandInRoutes.score). Phoneme and syllable lists stay
// empty, and no alternatives are given.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class SpeechEndpoints {
    private SpeechEndpoints() {
    }

    /** SpeechAnalysis of mdr/pronounce: sentence_mean 0..1, word_list, alternatives. */
    static JsonObject analysis(String sentence, String transcript) {
        List<String> heard = StandInRoutes.words(transcript);
        JsonArray words = new JsonArray();
        for (String w : StandInRoutes.words(sentence)) {
            float mean = heard.remove(w) ? 1f : 0f;
            JsonObject o = new JsonObject();
            o.addProperty("label", w);
            o.addProperty("urlText", w);
            o.addProperty("mean", mean);
            o.addProperty("weightScore", mean * 100);
            o.addProperty("grade", 0);
            o.add("syllables", new JsonArray());
            o.add("phonemes", new JsonArray());
            o.addProperty("displayLabel", w);
            words.add(o);
        }
        JsonObject a = new JsonObject();
        a.addProperty("sentence_mean", StandInRoutes.score(sentence, transcript) / 100f);
        a.add("word_list", words);
        a.add("alternatives", new JsonArray());
        return a;
    }

    /** AnalysisV2 of v2/mdr/pronounce: one sentence segment with its words, scores 0..100. */
    static JsonObject analysisV2(String sentence, String transcript) {
        List<String> heard = StandInRoutes.words(transcript);
        JsonArray words = new JsonArray();
        for (String w : StandInRoutes.words(sentence)) {
            JsonObject o = new JsonObject();
            o.addProperty("text", w);
            o.addProperty("score", heard.remove(w) ? 100f : 0f);
            o.add("phonemes", new JsonArray());
            o.add("syllables", new JsonArray());
            words.add(o);
        }
        JsonObject s = new JsonObject();
        s.addProperty("text", sentence);
        s.addProperty("score", (float) StandInRoutes.score(sentence, transcript));
        s.add("words", words);
        JsonArray sentences = new JsonArray();
        sentences.add(s);
        JsonObject quality = new JsonObject();
        quality.add("sentences", sentences);
        JsonObject a = new JsonObject();
        a.add("quality", quality);
        return a;
    }
}
