// Stand-in for the app's backend (RestApi, https://api.example/service/api/v1/), which cannot be reached here:
// a plain HTTP server on 127.0.0.1 serving the same endpoints from stubs/server/data.json and in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final String API_PATH = "/service/api/v1/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    final JsonObject data;
    final Accounts accounts;
    final Assessments assessments;

    private StubServer(HttpServer server, String dataText) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
        this.data = JsonParser.parseString(dataText.replace("{base}", baseUrl)).getAsJsonObject();
        this.accounts = new Accounts(this);
        this.assessments = new Assessments(this);
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the data file of system property stubserver.data. */
    public static StubServer start(int port) throws IOException {
        String path = System.getProperty("stubserver.data", "stubs/server/data.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub;
        try {
            stub = new StubServer(http, text);
        } catch (RuntimeException e) {
            http.stop(0);
            throw new IOException("bad data file " + path + ": " + e.getMessage(), e);
        }
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Ends every session of the user, so the next request carrying one of them gets HTTP 403. */
    public void revokeSessions(String uid) {
        synchronized (this) {
            accounts.revokeAll(uid);
        }
    }

    /** The backend's review of an account (a new sign-up is 1, pending): sets its acc_status and acc_msg. */
    public void setAccountStatus(String uid, int status, String message) {
        synchronized (this) {
            accounts.setStatus(uid, status, message);
        }
    }

    /** The backend deletes the user's account (as when the user is deleted): POST user/get then answers 422. */
    public void deleteAccount(String uid) {
        synchronized (this) {
            accounts.delete(uid);
        }
    }

    /** A copy of the in-memory state (users, sessions, fcm tokens, devices, consents, feedback, results), for tests. */
    public synchronized JsonObject snapshot() {
        JsonObject out = accounts.snapshot();
        out.add("results", assessments.snapshot());
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port);
        System.out.println(stub.baseUrl());
    }

    // ---- request handling ----

    static final class Req {
        String method;
        String path;
        String query;
        String token;
        String authorization;
        String uid;
        JsonObject body;
        boolean badBody;
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String queryParam(String name) {
            if (query == null) return null;
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                String key = eq < 0 ? part : part.substring(0, eq);
                if (key.equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    static final class Res {
        final int status;
        final String contentType;
        final byte[] bytes;

        Res(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = read(exchange);
            synchronized (this) {
                res = route(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = new Res(500, "application/json", GSON.toJson(error(500, "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", res.contentType);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(res.status, head || res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(res.bytes);
        }
    }

    private Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.exchange = exchange;
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        req.query = exchange.getRequestURI().getRawQuery();
        req.token = exchange.getRequestHeaders().getFirst("token");
        req.authorization = exchange.getRequestHeaders().getFirst("authorization");
        if (req.token != null && !req.token.isEmpty()) {
            int dot = req.token.indexOf('.');
            req.uid = dot < 0 ? req.token : req.token.substring(0, dot);
            if (req.uid.isEmpty()) req.uid = null;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buf);
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) req.body = parsed.getAsJsonObject();
                else req.badBody = true;
            } catch (RuntimeException e) {
                req.badBody = true;
            }
        }
        return req;
    }

    private Res route(Req req) {
        if (!req.path.startsWith(API_PATH)) return notFound();
        String p = req.path.substring(API_PATH.length());
        boolean get = req.method.equals("GET") || req.method.equals("HEAD");
        boolean post = req.method.equals("POST");

        // files the app opens by URL (no session needed)
        if (get && p.startsWith("report/")) return assessments.report(p.substring("report/".length()));
        if (get && p.startsWith("image/")) return Renderer.png(req.queryParam("c"));
        if (get && p.startsWith("terms/")) return termsPage(p.substring("terms/".length()));
        if (get && p.equals("wefeel")) return assessments.weFeelPage();

        // sign-in and account lookup hand out sessions; every other call refuses a revoked one
        if (post && p.equals("auth/get")) return json(accounts.authGet(req));
        if (post && p.equals("user/get")) return json(accounts.getUser(req));
        if (post && p.equals("user/create")) return json(accounts.create(req));
        if (!accounts.sessionAllowed(req)) {
            return new Res(403, "application/json", GSON.toJson(error(403, "Session ended, please sign in again")).getBytes(StandardCharsets.UTF_8));
        }
        accounts.recordDevice(req);

        if (post) {
            switch (p) {
                case "user/update": return json(accounts.update(req));
                case "update_fcm_token": return json(accounts.updateFcmToken(req));
                case "feedback": return json(accounts.feedback(req));
                case "consent": return json(accounts.consent(req));
                case "result": return json(assessments.result(req));
                case "history": return json(assessments.history(req));
                case "history/all": return json(assessments.historyAll(req));
                case "history/delete": return json(assessments.deleteHistory(req));
                case "symptom": return json(assessments.symptoms());
                case "search": return json(assessments.search(req));
                case "questions": return json(assessments.questions(req));
                case "symptom_test": return json(assessments.testDetails(req));
                case "banner": return json(banners(req));
                case "videos": return json(ok(data.get("videos").deepCopy(), "Videos"));
                case "helpline": return json(helplines(req));
                case "wefeel_web": return json(ok(new JsonPrimitive(config().get("wefeel_url").getAsString()), "WeFeel dashboard"));
                default: break;
            }
        }
        if (req.method.equals("DELETE") && p.startsWith("user/delete/doc/")) {
            return json(accounts.deleteDocument(req, p.substring("user/delete/doc/".length())));
        }
        if (get) {
            switch (p) {
                case "config": return json(ok(config().deepCopy(), "Config"));
                case "company_details": return json(ok(data.get("company_details").deepCopy(), "Company details"));
                case "faq": return json(ok(data.get("faq").deepCopy(), "FAQ"));
                case "council": return json(ok(data.get("councils").deepCopy(), "Councils"));
                case "expertise": return json(ok(data.get("expertise").deepCopy(), "Expertise"));
                default: break;
            }
            if (p.startsWith("consent/")) return json(consentText(p.substring("consent/".length())));
        }
        return notFound();
    }

    // ---- content endpoints ----

    JsonObject config() {
        return data.getAsJsonObject("config");
    }

    JsonObject terms(int id) {
        for (JsonElement e : data.getAsJsonArray("terms")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject consentText(String idText) {
        int id = parseInt(idText, -1);
        JsonObject terms = terms(id);
        if (terms == null) return error(404, "No terms of service with id " + idText);
        return ok(new JsonPrimitive(baseUrl + "terms/" + id + ".html"), "Terms of service");
    }

    private Res termsPage(String name) {
        JsonObject terms = terms(parseInt(name.replace(".html", ""), -1));
        if (terms == null) return notFound();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Renderer.escapeHtml(terms.get("title").getAsString())).append("</title></head><body><h1>")
                .append(Renderer.escapeHtml(terms.get("title").getAsString())).append("</h1>");
        for (JsonElement para : terms.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(Renderer.escapeHtml(para.getAsString())).append("</p>");
        }
        html.append("</body></html>");
        return new Res(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Banners near the location (within radius_km), plus the general ones when asked for or when none is near. */
    private JsonObject banners(Req req) {
        if (req.badBody) return error(400, "Bad request body");
        double lat = req.body != null && req.body.has("latitude") ? req.body.get("latitude").getAsDouble() : 0;
        double lng = req.body != null && req.body.has("longitude") ? req.body.get("longitude").getAsDouble() : 0;
        boolean general = req.body != null && req.body.has("general") && req.body.get("general").getAsBoolean();
        boolean located = lat != 0 || lng != 0;
        JsonArray local = new JsonArray();
        JsonArray generic = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject out = b.deepCopy();
            for (String key : new String[] {"general", "latitude", "longitude", "radius_km"}) out.remove(key);
            if (b.get("general").getAsBoolean()) {
                generic.add(out);
            } else if (located && distanceKm(lat, lng, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())
                    <= b.get("radius_km").getAsDouble()) {
                local.add(out);
            }
        }
        if (general || local.size() == 0) local.addAll(generic);
        JsonObject payload = new JsonObject();
        payload.add("banners", local);
        return ok(payload, "Banners");
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Helplines of the country in {"id": ...} (ISO code such as "IN" or dial code such as "+91"), followed by the "*"
     * (international) entries. The server lists only countries it has helplines for: any other country, or none, gets
     * an empty list, which the app answers with its feedback form.
     */
    private JsonObject helplines(Req req) {
        if (req.badBody) return error(400, "Bad request body");
        String country = req.body != null && req.body.has("id") && !req.body.get("id").isJsonNull()
                ? req.body.get("id").getAsString().trim() : "";
        String dial = country.startsWith("+") ? country : "+" + country;
        JsonArray match = new JsonArray();
        JsonArray fallback = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("helplines")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject out = h.deepCopy();
            out.remove("country");
            out.remove("dial_code");
            if (h.get("country").getAsString().equals("*")) {
                fallback.add(out);
            } else if (!country.isEmpty() && (h.get("country").getAsString().equalsIgnoreCase(country)
                    || h.get("dial_code").getAsString().equals(dial))) {
                match.add(out);
            }
        }
        if (match.size() > 0) match.addAll(fallback);
        return ok(match, country.isEmpty() ? "Helplines" : "Helplines for " + country);
    }

    // ---- helpers ----

    static JsonObject ok(JsonElement payload, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("is_success", true);
        o.addProperty("response_message", message);
        o.addProperty("response_code", 200);
        if (payload != null) o.add("data", payload);
        return o;
    }

    /** The error answer the app's observers read: HTTP 200, is_success false, a message and a code. */
    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("is_success", false);
        o.addProperty("response_message", message);
        o.addProperty("response_code", code);
        return o;
    }

    static Res json(JsonObject body) {
        return new Res(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Res notFound() {
        return new Res(404, "application/json; charset=utf-8", GSON.toJson(error(404, "Not found")).getBytes(StandardCharsets.UTF_8));
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** ISO 8601 in UTC, which Gson's default Date adapter reads. */
    static String isoDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
