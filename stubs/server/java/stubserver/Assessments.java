// Stand-in for the app's backend: symptom categories, tests and questions from data.json; scoring of submitted
// answers, per-user result history and the PDF reports of results, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Assessments {

    /** Keys of a test in data.json that are not part of the app's SymptomTestModel. */
    private static final String[] SERVER_KEYS = {"symptom_id", "questions", "ranges", "references", "related", "options"};

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** result id -> {"uid", "key", "date", "test_id", "request", "data" (TestResultResponse data), "answers"} */
    private final Map<Integer, JsonObject> results = new LinkedHashMap<>();
    private int nextResultId = 1;

    Assessments(StubServer server) {
        this.server = server;
    }

    private JsonObject test(int id) {
        for (JsonElement e : server.data.getAsJsonArray("tests")) {
            if (e.getAsJsonObject().get("symptom_test_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject category(int id) {
        for (JsonElement e : server.data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A test as the app's SymptomTestModel reads it. */
    private JsonObject testModel(JsonObject test) {
        JsonObject out = test.deepCopy();
        for (String key : SERVER_KEYS) out.remove(key);
        return out;
    }

    /** The test's questions as QuestionModel reads them: ids, type (1 when absent), options with ids and scores as text. */
    private JsonArray questionModels(JsonObject test) {
        JsonArray out = new JsonArray();
        for (JsonElement qe : test.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            JsonObject model = new JsonObject();
            model.addProperty("question_id", q.get("question_id").getAsInt());
            model.addProperty("question", q.get("question").getAsString());
            model.addProperty("type", q.has("type") ? q.get("type").getAsInt() : 1);
            JsonArray options = q.has("options") ? q.getAsJsonArray("options") : server.data.getAsJsonArray(test.get("options").getAsString());
            JsonArray optionModels = new JsonArray();
            int index = 0;
            for (JsonElement oe : options) {
                JsonObject o = oe.getAsJsonObject();
                index++;
                JsonObject om = new JsonObject();
                om.addProperty("id", o.has("id") ? o.get("id").getAsInt() : index);
                om.addProperty("val", o.get("val").getAsString());
                om.addProperty("score", o.get("score").getAsString());
                om.add("condition", o.has("condition") ? o.get("condition").deepCopy() : new JsonArray());
                if (o.has("custom")) om.add("custom", o.get("custom").deepCopy());
                optionModels.add(om);
            }
            model.add("options", optionModels);
            if (q.has("dict")) model.add("dict", q.get("dict").deepCopy());
            out.add(model);
        }
        return out;
    }

    /** POST symptom: the categories with their tests (SymptomCategoryResponse). */
    JsonObject symptoms() {
        JsonArray list = new JsonArray();
        for (JsonElement ce : server.data.getAsJsonArray("categories")) {
            JsonObject c = ce.getAsJsonObject().deepCopy();
            JsonArray tests = new JsonArray();
            for (JsonElement te : server.data.getAsJsonArray("tests")) {
                if (te.getAsJsonObject().get("symptom_id").getAsInt() == c.get("id").getAsInt()) tests.add(testModel(te.getAsJsonObject()));
            }
            c.add("symptom_tests", tests);
            list.add(c);
        }
        JsonObject payload = new JsonObject();
        payload.add("symptoms", list);
        return StubServer.ok(payload, "Symptoms");
    }

    /** POST search {"id": query}: tests whose title, short title or disorders contain the query (SymptomTestResponse). */
    JsonObject search(StubServer.Req req) {
        if (req.badBody || req.body == null || !req.body.has("id") || req.body.get("id").isJsonNull()) {
            return StubServer.error(400, "Bad request body: id (the query) is required");
        }
        String query = req.body.get("id").getAsString().trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement te : server.data.getAsJsonArray("tests")) {
            JsonObject t = te.getAsJsonObject();
            StringBuilder text = new StringBuilder(t.get("title").getAsString()).append('\n').append(t.get("short_title").getAsString());
            if (t.has("disorders")) for (JsonElement d : t.getAsJsonArray("disorders")) text.append('\n').append(d.getAsString());
            if (!query.isEmpty() && text.toString().toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject item = new JsonObject();
                item.addProperty("symptom_test_id", t.get("symptom_test_id").getAsInt());
                item.addProperty("symptom_test", t.get("title").getAsString());
                JsonObject c = category(t.get("symptom_id").getAsInt());
                item.addProperty("symptom", c != null ? c.get("title").getAsString() : "");
                found.add(item);
            }
        }
        return StubServer.ok(found, found.size() + (found.size() == 1 ? " test found" : " tests found"));
    }

    /** POST questions {"id": test id} (QuestionResponse). */
    JsonObject questions(StubServer.Req req) {
        JsonObject test = requestedTest(req);
        if (test == null) return StubServer.error(404, "No such test");
        JsonObject payload = new JsonObject();
        payload.add("questions", questionModels(test));
        return StubServer.ok(payload, "Questions");
    }

    /** POST symptom_test {"id": test id}: the test's details (SymptomTestModel) as data. */
    JsonObject testDetails(StubServer.Req req) {
        JsonObject test = requestedTest(req);
        if (test == null) return StubServer.error(404, "No such test");
        return StubServer.ok(testModel(test), "Test details");
    }

    private JsonObject requestedTest(StubServer.Req req) {
        if (req.badBody || req.body == null || !req.body.has("id")) return null;
        return test(StubServer.parseInt(req.body.get("id").getAsString(), -1));
    }

    // ---- scoring ----

    private static double optionScore(JsonObject option) {
        return Double.parseDouble(option.get("score").getAsString());
    }

    private static boolean multi(int type) {
        return type == 2 || type == 4;
    }

    private static double maxScore(JsonObject question) {
        JsonArray options = question.getAsJsonArray("options");
        JsonObject first = options.get(0).getAsJsonObject();
        double max = 0;
        if (question.get("type").getAsInt() == 2 && first.has("custom")) {
            for (JsonElement r : first.getAsJsonArray("custom")) max = Math.max(max, r.getAsJsonObject().get("score").getAsDouble());
        } else if (multi(question.get("type").getAsInt())) {
            for (JsonElement o : options) max += Math.max(0, optionScore(o.getAsJsonObject()));
        } else {
            for (JsonElement o : options) max = Math.max(max, optionScore(o.getAsJsonObject()));
        }
        return max;
    }

    /**
     * The score of one answered question, as the app counts it: the sum of the selected options' scores; for a type 2
     * question whose first option carries "custom" ranges, the score of the last range holding the number selected.
     */
    private static double questionScore(JsonObject question, List<JsonObject> selected) {
        JsonObject first = question.getAsJsonArray("options").get(0).getAsJsonObject();
        if (question.get("type").getAsInt() == 2 && first.has("custom")) {
            JsonArray ranges = first.getAsJsonArray("custom");
            for (int i = ranges.size() - 1; i >= 0; i--) {
                JsonObject r = ranges.get(i).getAsJsonObject();
                if (selected.size() >= r.get("low").getAsInt() && selected.size() <= r.get("high").getAsInt()) return r.get("score").getAsDouble();
            }
            return 0;
        }
        double sum = 0;
        for (JsonObject o : selected) sum += optionScore(o);
        return sum;
    }

    /** POST result (TestResultRequest): scores the answers with the test's ranges, stores the result in the user's history. */
    JsonObject result(StubServer.Req req) {
        if (!server.accounts.exists(req.uid)) return StubServer.error(401, "Unknown user");
        if (req.badBody || req.body == null || !req.body.has("symptom_test_id")) return StubServer.error(400, "Bad request body");
        JsonObject test = test(StubServer.parseInt(req.body.get("symptom_test_id").getAsString(), -1));
        if (test == null) return StubServer.error(404, "No such test");
        if (!req.body.has("response") || !req.body.get("response").isJsonArray() || req.body.getAsJsonArray("response").size() == 0) {
            return StubServer.error(400, "No answers in the request");
        }
        JsonArray questions = questionModels(test);
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement q : questions) byId.put(q.getAsJsonObject().get("question_id").getAsInt(), q.getAsJsonObject());

        double score = 0;
        double max = 0;
        for (JsonObject q : byId.values()) max += maxScore(q);
        JsonArray answerLines = new JsonArray();
        Set<Integer> answered = new HashSet<>();
        for (JsonElement ae : req.body.getAsJsonArray("response")) {
            if (!ae.isJsonObject() || !ae.getAsJsonObject().has("question_id")) return StubServer.error(400, "Bad answer entry");
            JsonObject a = ae.getAsJsonObject();
            int qid = a.get("question_id").getAsInt();
            JsonObject q = byId.get(qid);
            if (q == null) return StubServer.error(400, "Question " + qid + " is not part of this test");
            if (!answered.add(qid)) return StubServer.error(400, "Question " + qid + " is answered twice");
            List<JsonObject> selected = new ArrayList<>();
            StringBuilder chosen = new StringBuilder();
            JsonArray ids = a.has("answers") && a.get("answers").isJsonArray() ? a.getAsJsonArray("answers") : new JsonArray();
            for (JsonElement ide : ids) {
                int optionId = StubServer.parseInt(ide.getAsString(), Integer.MIN_VALUE);
                JsonObject option = null;
                for (JsonElement o : q.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("id").getAsInt() == optionId) option = o.getAsJsonObject();
                }
                if (option == null) return StubServer.error(400, "Question " + qid + " has no option " + ide.getAsString());
                selected.add(option);
                if (chosen.length() > 0) chosen.append(", ");
                chosen.append(option.get("val").getAsString());
            }
            if (selected.size() > 1 && !multi(q.get("type").getAsInt())) return StubServer.error(400, "Question " + qid + " takes one answer");
            if (selected.isEmpty() && !(q.get("type").getAsInt() == 2 && q.getAsJsonArray("options").get(0).getAsJsonObject().has("custom"))) {
                continue; // skipped question
            }
            double qs = questionScore(q, selected);
            score += qs;
            answerLines.add("Q" + qid + ". " + q.get("question").getAsString() + " - " + (chosen.length() > 0 ? chosen.toString() : "none")
                    + " (" + number(qs) + ")");
        }
        if (answerLines.size() == 0) return StubServer.error(400, "No question was answered");

        JsonObject range = rangeFor(test, score);
        int resultId = nextResultId++;
        byte[] keyBytes = new byte[6];
        random.nextBytes(keyBytes);
        StringBuilder key = new StringBuilder();
        for (byte b : keyBytes) key.append(String.format("%02x", b));
        Date now = new Date();

        JsonObject payload = new JsonObject();
        payload.addProperty("result_id", resultId);
        payload.addProperty("test_score", score);
        payload.addProperty("max_score", (int) Math.round(max));
        payload.addProperty("severity", range.get("severity").getAsString());
        payload.addProperty("details", range.get("details").getAsString());
        payload.addProperty("pdf_url", server.baseUrl() + "report/" + resultId + "-" + key + ".pdf");
        JsonArray scale = new JsonArray();
        for (JsonElement re : test.getAsJsonArray("ranges")) {
            JsonObject r = re.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("range", r.get("low").getAsInt() + "-" + r.get("high").getAsInt());
            s.addProperty("severity", r.get("severity").getAsString());
            s.addProperty("color", r.get("color").getAsString());
            scale.add(s);
        }
        payload.add("scale", scale);
        payload.add("references", test.has("references") ? test.get("references").deepCopy() : new JsonArray());
        payload.add("suggestions", suggestions(req.uid, test));
        payload.addProperty("suggestions_title", server.data.get("suggestions_title").getAsString());

        JsonObject record = new JsonObject();
        record.addProperty("uid", req.uid);
        record.addProperty("key", key.toString());
        record.addProperty("date", StubServer.isoDate(now));
        record.addProperty("test_id", test.get("symptom_test_id").getAsInt());
        record.addProperty("symptom_id", test.get("symptom_id").getAsInt());
        for (String k : new String[] {"age", "gender", "mood", "previous_result_id", "retest", "latitude", "longitude"}) {
            if (req.body.has(k) && !req.body.get(k).isJsonNull()) record.add(k, req.body.get(k).deepCopy());
        }
        if (req.body.has("test_score") && !req.body.get("test_score").isJsonNull()) record.add("client_score", req.body.get("test_score").deepCopy());
        record.add("answers", answerLines);
        record.add("data", payload);
        results.put(resultId, record);
        return StubServer.ok(payload.deepCopy(), "Result saved");
    }

    private static JsonObject rangeFor(JsonObject test, double score) {
        JsonObject best = null;
        for (JsonElement re : test.getAsJsonArray("ranges")) {
            JsonObject r = re.getAsJsonObject();
            if (score >= r.get("low").getAsDouble() && score <= r.get("high").getAsDouble()) return r;
            if (score >= r.get("low").getAsDouble()) best = r;
        }
        return best != null ? best : test.getAsJsonArray("ranges").get(0).getAsJsonObject();
    }

    /** The test's related tests, those the user has not taken yet first. */
    private JsonArray suggestions(String uid, JsonObject test) {
        Set<Integer> taken = new HashSet<>();
        for (JsonObject r : results.values()) {
            if (r.get("uid").getAsString().equals(uid)) taken.add(r.get("test_id").getAsInt());
        }
        JsonArray first = new JsonArray();
        JsonArray later = new JsonArray();
        if (test.has("related")) {
            for (JsonElement id : test.getAsJsonArray("related")) {
                if (test(id.getAsInt()) == null) continue;
                (taken.contains(id.getAsInt()) ? later : first).add(id.getAsInt());
            }
        }
        first.addAll(later);
        return first;
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- history ----

    /** POST history {"id": result id}: one stored result of the user (TestResultResponse). */
    JsonObject history(StubServer.Req req) {
        if (!server.accounts.exists(req.uid)) return StubServer.error(401, "Unknown user");
        if (req.badBody || req.body == null || !req.body.has("id")) return StubServer.error(400, "Bad request body");
        JsonObject record = results.get(StubServer.parseInt(req.body.get("id").getAsString(), -1));
        if (record == null || !record.get("uid").getAsString().equals(req.uid)) return StubServer.error(404, "No such result");
        return StubServer.ok(record.get("data").deepCopy(), "Result");
    }

    /** POST history/all: the user's results, newest first (ScoreHistoryResponse). */
    JsonObject historyAll(StubServer.Req req) {
        if (!server.accounts.exists(req.uid)) return StubServer.error(401, "Unknown user");
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : results.values()) if (r.get("uid").getAsString().equals(req.uid)) mine.add(0, r);
        for (JsonObject r : mine) {
            JsonObject d = r.getAsJsonObject("data");
            JsonObject h = new JsonObject();
            h.addProperty("result_id", d.get("result_id").getAsInt());
            h.addProperty("symptom_id", r.get("symptom_id").getAsInt());
            h.addProperty("symptom_test_id", r.get("test_id").getAsInt());
            h.addProperty("mood", r.has("mood") ? r.get("mood").getAsInt() : 0);
            h.addProperty("gender", r.has("gender") ? r.get("gender").getAsInt() : 0);
            h.addProperty("age", r.has("age") ? r.get("age").getAsInt() : 0);
            h.addProperty("severity", d.get("severity").getAsString());
            h.addProperty("test_score", d.get("test_score").getAsDouble());
            h.addProperty("max_score", d.get("max_score").getAsInt());
            h.addProperty("cr_date", r.get("date").getAsString());
            list.add(h);
        }
        return StubServer.ok(list, list.size() + (list.size() == 1 ? " result" : " results"));
    }

    /** POST history/delete {"ids": [...]}: deletes those of the user's results. */
    JsonObject deleteHistory(StubServer.Req req) {
        if (!server.accounts.exists(req.uid)) return StubServer.error(401, "Unknown user");
        if (req.badBody || req.body == null || !req.body.has("ids") || !req.body.get("ids").isJsonArray()
                || req.body.getAsJsonArray("ids").size() == 0) {
            return StubServer.error(400, "Bad request body: ids are required");
        }
        int deleted = 0;
        for (JsonElement id : req.body.getAsJsonArray("ids")) {
            int resultId = StubServer.parseInt(id.getAsString(), -1);
            JsonObject record = results.get(resultId);
            if (record != null && record.get("uid").getAsString().equals(req.uid)) {
                results.remove(resultId);
                deleted++;
            }
        }
        if (deleted == 0) return StubServer.error(404, "No such result");
        return StubServer.ok(null, deleted + (deleted == 1 ? " result deleted" : " results deleted"));
    }

    // ---- files ----

    /** GET report/<resultId>-<key>.pdf: the result as a one-page PDF. */
    StubServer.Res report(String name) {
        if (!name.endsWith(".pdf") || name.indexOf('-') < 0) return StubServer.notFound();
        String stem = name.substring(0, name.length() - 4);
        JsonObject record = results.get(StubServer.parseInt(stem.substring(0, stem.indexOf('-')), -1));
        if (record == null || !record.get("key").getAsString().equals(stem.substring(stem.indexOf('-') + 1))) return StubServer.notFound();
        JsonObject d = record.getAsJsonObject("data");
        JsonObject test = test(record.get("test_id").getAsInt());
        List<String> lines = new ArrayList<>();
        lines.add("Self-check report");
        lines.add("");
        lines.add("Test: " + (test != null ? test.get("title").getAsString() : "test " + record.get("test_id")));
        lines.add("Date: " + record.get("date").getAsString().replace('T', ' ').replace("Z", " UTC"));
        lines.add("Score: " + number(d.get("test_score").getAsDouble()) + " of " + d.get("max_score").getAsInt());
        lines.add("Severity: " + d.get("severity").getAsString());
        lines.addAll(Renderer.wrap(d.get("details").getAsString(), 90));
        lines.add("");
        lines.add("Answers:");
        for (JsonElement a : record.getAsJsonArray("answers")) lines.addAll(Renderer.wrap(a.getAsString(), 90));
        lines.add("");
        lines.add("Scale:");
        for (JsonElement s : d.getAsJsonArray("scale")) {
            lines.add("  " + s.getAsJsonObject().get("range").getAsString() + "  " + s.getAsJsonObject().get("severity").getAsString());
        }
        lines.add("");
        lines.addAll(Renderer.wrap("This self-check is not a diagnosis.", 90));
        return new StubServer.Res(200, "application/pdf", Renderer.pdf(lines));
    }

    /** GET wefeel: a small page with counts of all stored results per test and severity. */
    StubServer.Res weFeelPage() {
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (JsonObject r : results.values()) {
            JsonObject test = test(r.get("test_id").getAsInt());
            String title = test != null ? test.get("short_title").getAsString() : "Test " + r.get("test_id");
            counts.computeIfAbsent(title, k -> new LinkedHashMap<>())
                    .merge(r.getAsJsonObject("data").get("severity").getAsString(), 1, Integer::sum);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>How we feel</title></head>"
                + "<body><h1>How we feel</h1><p>" + results.size() + " self-checks taken.</p>");
        for (Map.Entry<String, Map<String, Integer>> e : counts.entrySet()) {
            html.append("<h2>").append(Renderer.escapeHtml(e.getKey())).append("</h2><ul>");
            for (Map.Entry<String, Integer> s : e.getValue().entrySet()) {
                html.append("<li>").append(Renderer.escapeHtml(s.getKey())).append(": ").append(s.getValue()).append("</li>");
            }
            html.append("</ul>");
        }
        html.append("</body></html>");
        return new StubServer.Res(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    JsonArray snapshot() {
        JsonArray out = new JsonArray();
        for (JsonObject r : results.values()) out.add(r.deepCopy());
        return out;
    }
}
