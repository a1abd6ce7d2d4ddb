// Stand-in for the app's backend: accounts (patients and doctors), sessions, documents, FCM tokens,
// consent and feedback, kept in memory. Users are identified by the "token" header ("<uid>.<random>").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    static final int NEW_USER = 422;
    static final String[] DEVICE_HEADERS = {"app_id", "version_code", "os_version", "os_type", "model_name", "play_service"};

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** uid -> {"user": UserDetailsModel, "doctor_details": DoctorDetailsModel (doctors only)} */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** authorization -> {"uid": uid or absent for a device session, "uuid": device, "revoked": bool} */
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<JsonObject> consents = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextDocId = 1;

    Accounts(StubServer server) {
        this.server = server;
        JsonArray seed = server.data.has("users") ? server.data.getAsJsonArray("users") : new JsonArray();
        for (JsonElement e : seed) {
            JsonObject u = e.getAsJsonObject();
            String uid = u.get("uid").getAsString();
            JsonObject account = new JsonObject();
            account.add("user", stamp(u.getAsJsonObject("user").deepCopy(), uid, u.has("doctor_details")));
            // a seeded account keeps the status stored with it (e.g. a doctor already verified)
            if (u.getAsJsonObject("user").has("acc_status")) account.getAsJsonObject("user").add("acc_status", u.getAsJsonObject("user").get("acc_status"));
            if (u.has("doctor_details")) account.add("doctor_details", doctorStamp(u.getAsJsonObject("doctor_details").deepCopy(), uid));
            users.put(uid, account);
        }
    }

    boolean exists(String uid) {
        return uid != null && users.containsKey(uid);
    }

    // ---- sessions ----

    private String newAuthorization(String uid, String uuid) {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder auth = new StringBuilder("auth-");
        for (byte b : bytes) auth.append(String.format("%02x", b));
        JsonObject session = new JsonObject();
        if (uid != null) session.addProperty("uid", uid);
        if (uuid != null) session.addProperty("uuid", uuid);
        session.addProperty("revoked", false);
        session.addProperty("created", StubServer.isoDate(new Date()));
        sessions.put(auth.toString(), session);
        return auth.toString();
    }

    /** The caller's live session of this user if it sends one; otherwise a new one, which ends the user's other sessions. */
    private String sessionFor(StubServer.Req req, String uid) {
        JsonObject current = req.authorization == null ? null : sessions.get(req.authorization);
        if (current != null && !current.get("revoked").getAsBoolean() && current.has("uid")
                && current.get("uid").getAsString().equals(uid)) {
            return req.authorization;
        }
        revokeAll(uid);
        return newAuthorization(uid, null);
    }

    void revokeAll(String uid) {
        for (JsonObject s : sessions.values()) {
            if (s.has("uid") && s.get("uid").getAsString().equals(uid)) s.addProperty("revoked", true);
        }
    }

    /** False (HTTP 403) for an authorization this server ended, or one that belongs to another user than the token's. */
    boolean sessionAllowed(StubServer.Req req) {
        if (req.authorization == null) return true;
        JsonObject s = sessions.get(req.authorization);
        if (s == null) return true;
        if (s.get("revoked").getAsBoolean()) return false;
        return !s.has("uid") || req.uid == null || s.get("uid").getAsString().equals(req.uid);
    }

    void recordDevice(StubServer.Req req) {
        JsonObject device = new JsonObject();
        for (String h : DEVICE_HEADERS) {
            String v = req.header(h);
            if (v != null) device.addProperty(h, v);
        }
        device.addProperty("last_seen", StubServer.isoDate(new Date()));
        if (req.uid != null) devices.put(req.uid, device);
        else if (req.header("app_id") != null) devices.put("app:" + req.header("app_id"), device);
    }

    /** POST auth/get {"uuid"}: a device session before sign-in. */
    JsonObject authGet(StubServer.Req req) {
        if (req.badBody || req.body == null) return StubServer.error(400, "Bad request body");
        String uuid = req.body.has("uuid") && !req.body.get("uuid").isJsonNull() ? req.body.get("uuid").getAsString() : null;
        if (uuid == null || uuid.isEmpty()) return StubServer.error(400, "uuid is required");
        recordDevice(req);
        JsonObject payload = new JsonObject();
        payload.addProperty("authorization", newAuthorization(null, uuid));
        return StubServer.ok(payload, "Authorized");
    }

    // ---- accounts ----

    private JsonObject loginData(StubServer.Req req, String uid) {
        JsonObject payload = new JsonObject();
        payload.addProperty("authorization", sessionFor(req, uid));
        payload.add("user", users.get(uid).deepCopy());
        return payload;
    }

    /** POST user/get: the stored account, or code 422 (the app's "new user" answer) when there is none. */
    JsonObject getUser(StubServer.Req req) {
        if (req.uid == null) return StubServer.error(401, "Not signed in");
        if (!exists(req.uid)) return StubServer.error(NEW_USER, "No account for this user yet");
        recordDevice(req);
        return StubServer.ok(loginData(req, req.uid), "Account details");
    }

    /** POST user/create: UserRequest {"user"} for patients, DoctorCreateAccountRequest {"user","doctor_details"} for doctors. */
    JsonObject create(StubServer.Req req) {
        if (req.uid == null) return StubServer.error(401, "Not signed in");
        if (req.badBody || req.body == null || !req.body.has("user") || !req.body.get("user").isJsonObject()) {
            return StubServer.error(400, "Bad request body: a \"user\" object is required");
        }
        if (exists(req.uid)) return StubServer.error(409, "An account already exists for this user");
        JsonObject user = withoutNulls(req.body.getAsJsonObject("user"));
        if (!user.has("name") || user.get("name").getAsString().trim().isEmpty()) return StubServer.error(400, "Name is required");
        boolean doctor = req.body.has("doctor_details") && req.body.get("doctor_details").isJsonObject()
                || user.has("user_type") && user.get("user_type").getAsInt() == 1;
        JsonObject account = new JsonObject();
        account.add("user", stamp(user, req.uid, doctor));
        if (doctor) {
            JsonObject details = req.body.has("doctor_details") && req.body.get("doctor_details").isJsonObject()
                    ? withoutNulls(req.body.getAsJsonObject("doctor_details")) : new JsonObject();
            account.add("doctor_details", doctorStamp(details, req.uid));
        }
        users.put(req.uid, account);
        recordDevice(req);
        return StubServer.ok(loginData(req, req.uid), "Account created");
    }

    /**
     * The reviewers' decision on an account: acc_status (for doctors 1 pending, 2 verified, 3 in progress, 4 failed,
     * 5 blocked) and the message shown with it (acc_msg); the app reads both from POST user/get.
     */
    void setStatus(String uid, int status, String message) {
        JsonObject user = users.get(uid).getAsJsonObject("user");
        user.addProperty("acc_status", status);
        if (message == null) user.remove("acc_msg");
        else user.addProperty("acc_msg", message);
    }

    /** Removes the user's account with its sessions (gone, not ended: a request carrying one is no longer refused). */
    void delete(String uid) {
        sessions.values().removeIf(s -> s.has("uid") && s.get("uid").getAsString().equals(uid));
        users.remove(uid);
        fcmTokens.remove(uid);
    }

    private JsonObject stamp(JsonObject user, String uid, boolean doctor) {
        user.addProperty("auth_id", uid);
        user.addProperty("user_type", doctor ? 1 : 0);
        user.addProperty("acc_status", 1);
        user.remove("acc_msg");
        user.remove("user_pwd");
        return user;
    }

    private JsonObject doctorStamp(JsonObject details, String uid) {
        details.addProperty("auth_id", uid);
        JsonArray docs = new JsonArray();
        if (details.has("uploaded_docs") && details.get("uploaded_docs").isJsonArray()) {
            for (JsonElement d : details.getAsJsonArray("uploaded_docs")) {
                JsonObject doc = withoutNulls(d.getAsJsonObject());
                doc.addProperty("id", nextDocId++);
                docs.add(doc);
            }
        }
        details.add("uploaded_docs", docs);
        return details;
    }

    /**
     * POST user/update with a DoctorCreateAccountRequest: only the non-null parts sent change (objects merged key by key,
     * lists replaced). Documents in "uploaded_docs" without an id are added (new ids), with a known id updated; the
     * answer's data lists those documents (DocumentResponse), and BasicResponse readers ignore it.
     */
    JsonObject update(StubServer.Req req) {
        if (!exists(req.uid)) return StubServer.error(401, "Unknown user");
        if (req.badBody || req.body == null) return StubServer.error(400, "Bad request body");
        JsonObject account = users.get(req.uid);
        JsonElement userPart = req.body.get("user");
        JsonElement doctorPart = req.body.get("doctor_details");
        if (userPart != null && userPart.isJsonObject()) {
            JsonObject changes = userPart.getAsJsonObject().deepCopy();
            for (String key : new String[] {"auth_id", "user_type", "acc_status", "acc_msg", "user_pwd"}) changes.remove(key);
            merge(account.getAsJsonObject("user"), changes);
        }
        JsonArray touched = null;
        if (doctorPart != null && doctorPart.isJsonObject()) {
            if (!account.has("doctor_details")) return StubServer.error(403, "Only doctor accounts have doctor details");
            JsonObject details = account.getAsJsonObject("doctor_details");
            JsonObject changes = doctorPart.getAsJsonObject().deepCopy();
            changes.remove("auth_id");
            JsonElement docs = changes.remove("uploaded_docs");
            merge(details, changes);
            if (docs != null && docs.isJsonArray()) {
                touched = new JsonArray();
                JsonArray stored = details.getAsJsonArray("uploaded_docs");
                for (JsonElement d : docs.getAsJsonArray()) {
                    if (!d.isJsonObject()) return StubServer.error(400, "Bad document entry");
                    JsonObject doc = withoutNulls(d.getAsJsonObject());
                    if (!doc.has("uri") && !doc.has("id")) return StubServer.error(400, "A document needs a uri");
                    JsonObject existing = doc.has("id") ? findDoc(stored, doc.get("id").getAsInt()) : null;
                    if (doc.has("id") && existing == null) return StubServer.error(404, "No document with id " + doc.get("id"));
                    if (existing != null) {
                        merge(existing, doc);
                        touched.add(existing.deepCopy());
                    } else {
                        doc.addProperty("id", nextDocId++);
                        stored.add(doc);
                        touched.add(doc.deepCopy());
                    }
                }
            }
        }
        return StubServer.ok(touched, touched != null ? "Documents saved" : "Account updated");
    }

    private static JsonObject findDoc(JsonArray docs, int id) {
        for (JsonElement d : docs) {
            if (d.getAsJsonObject().has("id") && d.getAsJsonObject().get("id").getAsInt() == id) return d.getAsJsonObject();
        }
        return null;
    }

    /** DELETE user/delete/doc/{id}: removes one of the user's documents. */
    JsonObject deleteDocument(StubServer.Req req, String idText) {
        if (!exists(req.uid)) return StubServer.error(401, "Unknown user");
        JsonObject account = users.get(req.uid);
        if (!account.has("doctor_details")) return StubServer.error(403, "Only doctor accounts have documents");
        int id = StubServer.parseInt(idText, -1);
        JsonArray docs = account.getAsJsonObject("doctor_details").getAsJsonArray("uploaded_docs");
        JsonObject doc = findDoc(docs, id);
        if (doc == null) return StubServer.error(404, "No document with id " + idText);
        docs.remove(doc);
        return StubServer.ok(null, "Document removed");
    }

    /** POST update_fcm_token {"id": token}. */
    JsonObject updateFcmToken(StubServer.Req req) {
        if (!exists(req.uid)) return StubServer.error(401, "Unknown user");
        String token = stringField(req, "id");
        if (token == null || token.isEmpty()) return StubServer.error(400, "Bad request body: id (the FCM token) is required");
        fcmTokens.put(req.uid, token);
        return StubServer.ok(null, "FCM token saved");
    }

    /** POST feedback (FeedbackRequest): stored with the user and the time. */
    JsonObject feedback(StubServer.Req req) {
        if (!exists(req.uid)) return StubServer.error(401, "Unknown user");
        if (req.badBody || req.body == null) return StubServer.error(400, "Bad request body");
        JsonObject entry = withoutNulls(req.body);
        boolean empty = true;
        for (String key : new String[] {"email", "feedback", "name"}) {
            if (entry.has(key) && !entry.get(key).getAsString().trim().isEmpty()) empty = false;
        }
        if (empty) return StubServer.error(400, "Feedback is empty");
        entry.addProperty("uid", req.uid);
        entry.addProperty("date", StubServer.isoDate(new Date()));
        feedback.add(entry);
        return StubServer.ok(null, "Thank you for your feedback");
    }

    /** POST consent {"id": terms id}: records that the user (before sign-in: the app id, if any) accepted those terms. */
    JsonObject consent(StubServer.Req req) {
        if (req.badBody || req.body == null || !req.body.has("id")) return StubServer.error(400, "Bad request body");
        int id = StubServer.parseInt(req.body.get("id").getAsString(), -1);
        if (server.terms(id) == null) return StubServer.error(404, "No terms of service with id " + id);
        String who = exists(req.uid) ? req.uid : req.header("app_id") != null ? "app:" + req.header("app_id") : "anonymous";
        JsonObject entry = new JsonObject();
        entry.addProperty("who", who);
        entry.addProperty("terms_id", id);
        entry.addProperty("date", StubServer.isoDate(new Date()));
        consents.add(entry);
        return StubServer.ok(null, "Consent recorded");
    }

    JsonObject snapshot() {
        JsonObject out = new JsonObject();
        JsonObject u = new JsonObject();
        for (Map.Entry<String, JsonObject> e : users.entrySet()) u.add(e.getKey(), e.getValue().deepCopy());
        out.add("users", u);
        JsonObject s = new JsonObject();
        for (Map.Entry<String, JsonObject> e : sessions.entrySet()) s.add(e.getKey(), e.getValue().deepCopy());
        out.add("sessions", s);
        JsonObject f = new JsonObject();
        for (Map.Entry<String, String> e : fcmTokens.entrySet()) f.addProperty(e.getKey(), e.getValue());
        out.add("fcm_tokens", f);
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonObject> e : devices.entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        out.add("devices", d);
        JsonArray c = new JsonArray();
        for (JsonObject e : consents) c.add(e.deepCopy());
        out.add("consents", c);
        JsonArray fb = new JsonArray();
        for (JsonObject e : feedback) fb.add(e.deepCopy());
        out.add("feedback", fb);
        return out;
    }

    // ---- JSON helpers ----

    private static String stringField(StubServer.Req req, String key) {
        if (req.badBody || req.body == null || !req.body.has(key) || req.body.get(key).isJsonNull()) return null;
        return req.body.get(key).getAsString();
    }

    /** A copy without null members (the app's Gson sends nulls for every unset field). */
    static JsonObject withoutNulls(JsonObject in) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            out.add(e.getKey(), e.getValue().isJsonObject() ? withoutNulls(e.getValue().getAsJsonObject()) : e.getValue().deepCopy());
        }
        return out;
    }

    /** Non-null members of changes overwrite target; nested objects are merged the same way, lists replaced. */
    static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonObject() && target.has(e.getKey()) && target.get(e.getKey()).isJsonObject()) {
                merge(target.getAsJsonObject(e.getKey()), v.getAsJsonObject());
            } else {
                target.add(e.getKey(), v.isJsonObject() ? withoutNulls(v.getAsJsonObject()) : v.deepCopy());
            }
        }
    }
}
