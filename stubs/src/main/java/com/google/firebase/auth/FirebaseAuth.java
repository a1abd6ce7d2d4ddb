// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served). Sign-in never reaches a real
// account: users live in an on-device registry kept in the app's SharedPreferences "firebase_auth_stub" (so the
// signed-in user survives restarts). Phone codes and e-mail action codes are written to the log (tag
// "FirebaseAuthStub") instead of being sent. Every Task completes later on the main thread, as with the SDK.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Locale;

public class FirebaseAuth {
    static final String TAG = "FirebaseAuthStub";
    static final long RECENT_LOGIN_MILLIS = 5 * 60 * 1000L;
    private static final String PREFS = "firebase_auth_stub";
    private static final String KEY_USERS = "users";
    private static final String KEY_CURRENT = "current_uid";
    private static final String KEY_PENDING_CODES = "pending_phone_codes";
    private static final String KEY_ACTION_CODES = "action_codes";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Object LOCK = new Object();
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FirebaseAuthSettings settings = new FirebaseAuthSettings() {
    };
    private FirebaseUser currentUser;
    private String languageCode;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_CURRENT, null);
        JSONObject record = uid == null ? null : userById(uid);
        this.currentUser = record == null ? null : new FirebaseUser(this, record);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /**
     * Private in this stub, whereas FirebaseAuth offers getInstance(FirebaseApp) publicly; callers
     * here can reach only the default app's instance.
     */
    private static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (LOCK) {
            if (instance == null || instance.app != app) {
                instance = new FirebaseAuth(app);
            }
            return instance;
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public void useAppLanguage() {
        // The stored tag only appears in the password-reset log line; the SDK uses it as the
        // language of the e-mails and SMS messages it sends.
        languageCode = Locale.getDefault().toLanguageTag();
    }

    public void signOut() {
        currentUser = null;
        prefs.edit().remove(KEY_CURRENT).apply();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return later(() -> {
            JSONObject record;
            if (credential instanceof EmailAuthCredential) {
                EmailAuthCredential email = (EmailAuthCredential) credential;
                record = checkPassword(email.email, email.password);
            } else if (credential instanceof PhoneAuthCredential) {
                String phone = consumePhoneCode((PhoneAuthCredential) credential);
                record = userBy("phone", phone);
                if (record == null) {
                    record = newUser();
                    put(record, "phone", phone);
                    addProvider(record, PhoneAuthProvider.PROVIDER_ID);
                }
            } else if (credential instanceof GoogleAuthCredential) {
                // The ID token's payload is only Base64-decoded for its claims, with no call to
                // Google or Firebase; the SDK has the Firebase backend verify the token before
                // signing in.
                JSONObject claims = googleClaims((GoogleAuthCredential) credential);
                record = userBy("googleSub", claims.optString("sub"));
                if (record == null && claims.optString("email", null) != null) {
                    record = userBy("email", claims.optString("email"));
                }
                if (record == null) {
                    record = newUser();
                    put(record, "displayName", claims.optString("name", null));
                    put(record, "photoUrl", claims.optString("picture", null));
                }
                put(record, "googleSub", claims.optString("sub"));
                if (claims.optString("email", null) != null) {
                    put(record, "email", claims.optString("email"));
                    put(record, "emailVerified", true);
                }
                addProvider(record, GoogleAuthProvider.PROVIDER_ID);
            } else {
                // Only e-mail, phone and Google credentials are handled; a credential from any
                // other provider fails here, while the SDK signs in with those as well.
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                        "The supplied auth credential is malformed or has expired.");
            }
            return signedIn(record);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return later(() -> {
            checkEmail(email);
            if (userBy("email", email) != null) {
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            }
            checkPasswordStrength(password);
            JSONObject record = newUser();
            put(record, "email", email);
            setPassword(record, password);
            addProvider(record, EmailAuthProvider.PROVIDER_ID);
            return signedIn(record);
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return later(() -> {
            checkEmail(email);
            JSONObject record = userBy("email", email);
            if (record == null) {
                throw userNotFound();
            }
            // No e-mail and no reset code are produced, only this log line, so no reset can be
            // completed; the SDK mails a link carrying a one-time code.
            Log.i(TAG, "password reset e-mail for " + email + (languageCode == null ? "" : " (" + languageCode + ")"));
            return null;
        });
    }

    public Task<Void> applyActionCode(String code) {
        return later(() -> {
            JSONObject codes = json(prefs.getString(KEY_ACTION_CODES, null));
            JSONObject action = codes.optJSONObject(code);
            if (action == null) {
                throw new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The out of band code is invalid. This can "
                        + "happen if the code is malformed, expired, or has already been used.");
            }
            codes.remove(code);
            prefs.edit().putString(KEY_ACTION_CODES, codes.toString()).apply();
            JSONObject record = userById(action.optString("uid"));
            if (record == null || !action.optString("email").equalsIgnoreCase(record.optString("email"))) {
                throw userNotFound();
            }
            // Every code in this registry comes from sendVerificationCode, so applying one can
            // only mark the e-mail verified; the SDK's applyActionCode also handles codes that
            // recover an e-mail address.
            put(record, "emailVerified", true);
            storeUser(record);
            return null;
        });
    }

    // ---- phone verification ----

    void verifyPhoneNumber(PhoneAuthOptions options) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        // No SMS goes out and onVerificationCompleted is never called, as there is no instant
        // verification or auto-retrieval; the SDK may complete verification that way without a
        // typed code.
        mainHandler.post(() -> {
            String phone = normalizePhone(options.phoneNumber);
            if (phone == null) {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                        "The format of the phone number provided is incorrect. Please enter the phone number in a format "
                                + "that can be parsed into E.164 format."));
                return;
            }
            String verificationId = randomHex(24);
            String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
            JSONObject pending = json(prefs.getString(KEY_PENDING_CODES, null));
            JSONObject entry = new JSONObject();
            put(entry, "phone", phone);
            put(entry, "code", code);
            put(pending, verificationId, entry);
            prefs.edit().putString(KEY_PENDING_CODES, pending.toString()).apply();
            Log.i(TAG, "code for " + options.phoneNumber + ": " + code);
            callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken());
            mainHandler.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId),
                    options.timeoutSeconds * 1000L);
        });
    }

    String consumePhoneCode(PhoneAuthCredential credential) throws FirebaseAuthException {
        JSONObject pending = json(prefs.getString(KEY_PENDING_CODES, null));
        JSONObject entry = pending.optJSONObject(credential.verificationId);
        if (entry == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!entry.optString("code").equals(credential.smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid. Please resend the "
                            + "verification code sms and be sure to use the verification code provided by the user.");
        }
        pending.remove(credential.verificationId);
        prefs.edit().putString(KEY_PENDING_CODES, pending.toString()).apply();
        return entry.optString("phone");
    }

    static String normalizePhone(String number) {
        String digits = number.replaceAll("[\\s()\\-.]", "");
        if (!digits.matches("\\+?[0-9]{6,15}")) {
            return null;
        }
        return digits.startsWith("+") ? digits : "+" + digits;
    }

    // ---- e-mail action codes ----

    void sendVerificationCode(JSONObject record) {
        String code = randomHex(20);
        JSONObject codes = json(prefs.getString(KEY_ACTION_CODES, null));
        JSONObject action = new JSONObject();
        put(action, "uid", record.optString("uid"));
        put(action, "email", record.optString("email"));
        put(codes, code, action);
        prefs.edit().putString(KEY_ACTION_CODES, codes.toString()).apply();
        Log.i(TAG, "verification code for " + record.optString("email") + ": " + code);
    }

    // ---- registry ----

    AuthResult signedIn(JSONObject record) {
        put(record, "lastSignIn", System.currentTimeMillis());
        storeUser(record);
        FirebaseUser user = new FirebaseUser(this, record);
        currentUser = user;
        prefs.edit().putString(KEY_CURRENT, user.getUid()).apply();
        return () -> user;
    }

    void userGone(FirebaseUser user) {
        if (currentUser != null && currentUser.getUid().equals(user.getUid())) {
            signOut();
        }
    }

    JSONObject checkPassword(String email, String password) throws FirebaseAuthException {
        checkEmail(email);
        JSONObject record = userBy("email", email);
        if (record == null) {
            throw userNotFound();
        }
        if (!record.has("passwordHash") || !hash(record.optString("salt"), password).equals(record.optString("passwordHash"))) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password.");
        }
        return record;
    }

    static void checkEmail(String email) throws FirebaseAuthException {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
    }

    static void checkPasswordStrength(String password) throws FirebaseAuthException {
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]");
        }
    }

    /**
     * The salted SHA-256 digest stays in SharedPreferences on the device; with the SDK, passwords
     * are sent to and checked by Firebase's servers.
     */
    static void setPassword(JSONObject record, String password) {
        String salt = randomHex(8);
        put(record, "salt", salt);
        put(record, "passwordHash", hash(salt, password));
    }

    static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    JSONObject newUser() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        JSONObject record = new JSONObject();
        put(record, "uid", uid.toString());
        put(record, "emailVerified", false);
        put(record, "providers", new JSONArray());
        put(record, "createdAt", System.currentTimeMillis());
        return record;
    }

    JSONObject userById(String uid) {
        JSONObject record = json(prefs.getString(KEY_USERS, null)).optJSONObject(uid);
        return record == null ? null : json(record.toString());
    }

    JSONObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        JSONObject users = json(prefs.getString(KEY_USERS, null));
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            JSONObject record = users.optJSONObject(it.next());
            if (record != null && value.equalsIgnoreCase(record.optString(field, null))) {
                return json(record.toString());
            }
        }
        return null;
    }

    void storeUser(JSONObject record) {
        JSONObject users = json(prefs.getString(KEY_USERS, null));
        put(users, record.optString("uid"), record);
        prefs.edit().putString(KEY_USERS, users.toString()).apply();
    }

    void deleteUser(String uid) {
        JSONObject users = json(prefs.getString(KEY_USERS, null));
        users.remove(uid);
        prefs.edit().putString(KEY_USERS, users.toString()).apply();
    }

    static void addProvider(JSONObject record, String provider) {
        JSONArray providers = record.optJSONArray("providers");
        if (providers == null) {
            providers = new JSONArray();
            put(record, "providers", providers);
        }
        for (int i = 0; i < providers.length(); i++) {
            if (provider.equals(providers.optString(i))) {
                return;
            }
        }
        providers.put(provider);
    }

    static boolean hasProvider(JSONObject record, String provider) {
        JSONArray providers = record.optJSONArray("providers");
        for (int i = 0; providers != null && i < providers.length(); i++) {
            if (provider.equals(providers.optString(i))) {
                return true;
            }
        }
        return false;
    }

    static JSONObject googleClaims(GoogleAuthCredential credential) throws FirebaseAuthException {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
        try {
            if (parts.length >= 2) {
                byte[] payload = android.util.Base64.decode(parts[1],
                        android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
                JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                if (!claims.optString("sub").isEmpty()) {
                    return claims;
                }
            }
        } catch (IllegalArgumentException | JSONException e) {
            Log.w(TAG, "unreadable Google ID token", e);
        }
        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential is malformed or has expired.");
    }

    // ---- helpers ----

    interface Op<T> {
        T run() throws Exception;
    }

    <T> Task<T> later(Op<T> op) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            try {
                source.setResult(op.run());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        StringBuilder out = new StringBuilder();
        for (byte b : data) {
            out.append(String.format(Locale.US, "%02x", b));
        }
        return out.toString();
    }

    static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format(Locale.US, "%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject json(String text) {
        try {
            return text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static void put(JSONObject object, String key, Object value) {
        if (value == null) {
            object.remove(key);
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
