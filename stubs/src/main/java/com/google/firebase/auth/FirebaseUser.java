// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): a snapshot of one user of the
// on-device registry kept by FirebaseAuth; reload() refreshes it. ID tokens are "<uid>.<random hex>".
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves one user's account operations from a JSON record held by FirebaseAuth rather than from a
 * server. Every task first re-reads that record through stored(), which reports the user gone and
 * fails if the uid is no longer registered, then edits the fresh copy and writes it back with
 * save(), which also replaces the cached record that the getters read. The class is concrete here,
 * while the public FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private JSONObject record;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, JSONObject record) {
        this.auth = auth;
        this.record = record;
    }

    public String getUid() {
        return record.optString("uid");
    }

    public String getEmail() {
        return record.optString("email", null);
    }

    public String getPhoneNumber() {
        return record.optString("phone", null);
    }

    public String getDisplayName() {
        return record.optString("displayName", null);
    }

    public Uri getPhotoUrl() {
        String photoUrl = record.optString("photoUrl", null);
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public boolean isEmailVerified() {
        return record.optBoolean("emailVerified", false);
    }

    /**
     * Unlike the public SDK, which fetches a signed JWT from Firebase, the token is built locally.
     * It is cached in idToken and rebuilt only when forceRefresh is set or no token exists yet.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return auth.later(() -> {
            stored();
            if (forceRefresh || idToken == null) {
                idToken = getUid() + "." + FirebaseAuth.randomHex(32);
            }
            return new GetTokenResult(idToken);
        });
    }

    public Task<Void> reload() {
        return auth.later(() -> {
            record = stored();
            return null;
        });
    }

    public Task<Void> sendEmailVerification() {
        return auth.later(() -> {
            JSONObject fresh = stored();
            if (fresh.optString("email", null) == null) {
                throw new FirebaseAuthException("ERROR_MISSING_EMAIL", "An email address must be provided.");
            }
            auth.sendVerificationCode(fresh);
            return null;
        });
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return auth.later(() -> {
            JSONObject fresh = stored();
            if (request.displayName != null || request.removeDisplayName) {
                FirebaseAuth.put(fresh, "displayName", request.displayName);
            }
            if (request.photoUrl != null || request.removePhotoUri) {
                FirebaseAuth.put(fresh, "photoUrl", request.photoUrl);
            }
            save(fresh);
            return null;
        });
    }

    public Task<Void> updateEmail(String email) {
        return auth.later(() -> {
            JSONObject fresh = stored();
            requireRecentLogin(fresh);
            FirebaseAuth.checkEmail(email);
            JSONObject other = auth.userBy("email", email);
            if (other != null && !other.optString("uid").equals(getUid())) {
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            }
            if (!email.equalsIgnoreCase(fresh.optString("email"))) {
                FirebaseAuth.put(fresh, "emailVerified", false);
            }
            FirebaseAuth.put(fresh, "email", email);
            save(fresh);
            return null;
        });
    }

    public Task<Void> updatePassword(String password) {
        return auth.later(() -> {
            JSONObject fresh = stored();
            requireRecentLogin(fresh);
            FirebaseAuth.checkPasswordStrength(password);
            FirebaseAuth.setPassword(fresh, password);
            if (fresh.optString("email", null) != null) {
                FirebaseAuth.addProvider(fresh, EmailAuthProvider.PROVIDER_ID);
            }
            save(fresh);
            return null;
        });
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return auth.later(() -> {
            JSONObject fresh = stored();
            boolean same;
            if (credential instanceof EmailAuthCredential) {
                EmailAuthCredential email = (EmailAuthCredential) credential;
                same = email.email.equalsIgnoreCase(fresh.optString("email"));
                if (same) {
                    auth.checkPassword(email.email, email.password);
                }
            } else if (credential instanceof PhoneAuthCredential) {
                same = auth.consumePhoneCode((PhoneAuthCredential) credential).equals(fresh.optString("phone"));
            } else if (credential instanceof GoogleAuthCredential) {
                same = FirebaseAuth.googleClaims((GoogleAuthCredential) credential).optString("sub")
                        .equals(fresh.optString("googleSub"));
            } else {
                same = false;
            }
            if (!same) {
                throw new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                        "The supplied credentials do not correspond to the previously signed in user.");
            }
            FirebaseAuth.put(fresh, "lastSignIn", System.currentTimeMillis());
            save(fresh);
            return null;
        });
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.later(() -> {
            JSONObject fresh = stored();
            if (FirebaseAuth.hasProvider(fresh, credential.getProvider())) {
                throw new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider.");
            }
            if (credential instanceof EmailAuthCredential) {
                EmailAuthCredential email = (EmailAuthCredential) credential;
                FirebaseAuth.checkEmail(email.email);
                JSONObject other = auth.userBy("email", email.email);
                if (other != null && !other.optString("uid").equals(getUid())) {
                    throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                            "The email address is already in use by another account.");
                }
                FirebaseAuth.checkPasswordStrength(email.password);
                if (!email.email.equalsIgnoreCase(fresh.optString("email"))) {
                    FirebaseAuth.put(fresh, "emailVerified", false);
                }
                FirebaseAuth.put(fresh, "email", email.email);
                FirebaseAuth.setPassword(fresh, email.password);
            } else if (credential instanceof PhoneAuthCredential) {
                String phone = auth.consumePhoneCode((PhoneAuthCredential) credential);
                requireUnused("phone", phone);
                FirebaseAuth.put(fresh, "phone", phone);
            } else if (credential instanceof GoogleAuthCredential) {
                JSONObject claims = FirebaseAuth.googleClaims((GoogleAuthCredential) credential);
                requireUnused("googleSub", claims.optString("sub"));
                FirebaseAuth.put(fresh, "googleSub", claims.optString("sub"));
                if (fresh.optString("email", null) == null && claims.optString("email", null) != null) {
                    FirebaseAuth.put(fresh, "email", claims.optString("email"));
                    FirebaseAuth.put(fresh, "emailVerified", true);
                }
            }
            FirebaseAuth.addProvider(fresh, credential.getProvider());
            save(fresh);
            return () -> this;
        });
    }

    public Task<AuthResult> unlink(String provider) {
        return auth.later(() -> {
            JSONObject fresh = stored();
            if (!FirebaseAuth.hasProvider(fresh, provider)) {
                throw new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER",
                        "User was not linked to an account with the given provider.");
            }
            JSONArray providers = fresh.optJSONArray("providers");
            for (int i = providers.length() - 1; i >= 0; i--) {
                if (provider.equals(providers.optString(i))) {
                    providers.remove(i);
                }
            }
            if (EmailAuthProvider.PROVIDER_ID.equals(provider)) {
                fresh.remove("passwordHash");
                fresh.remove("salt");
            } else if (PhoneAuthProvider.PROVIDER_ID.equals(provider)) {
                fresh.remove("phone");
            } else if (GoogleAuthProvider.PROVIDER_ID.equals(provider)) {
                fresh.remove("googleSub");
            }
            save(fresh);
            return () -> this;
        });
    }

    public Task<Void> delete() {
        return auth.later(() -> {
            JSONObject fresh = stored();
            requireRecentLogin(fresh);
            auth.deleteUser(getUid());
            auth.userGone(this);
            return null;
        });
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + getUid() + "}";
    }

    private JSONObject stored() throws FirebaseAuthException {
        JSONObject fresh = auth.userById(getUid());
        if (fresh == null) {
            auth.userGone(this);
            throw FirebaseAuth.userNotFound();
        }
        return fresh;
    }

    private void save(JSONObject fresh) {
        auth.storeUser(fresh);
        record = fresh;
    }

    private void requireUnused(String field, String value) throws FirebaseAuthException {
        JSONObject other = auth.userBy(field, value);
        if (other != null && !other.optString("uid").equals(getUid())) {
            throw new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account.");
        }
    }

    private static void requireRecentLogin(JSONObject fresh) throws FirebaseAuthException {
        // In the public SDK the server enforces this rule; here it is a local clock check against
        // the stored lastSignIn, with a missing lastSignIn read as 0.
        if (System.currentTimeMillis() - fresh.optLong("lastSignIn", 0L) > FirebaseAuth.RECENT_LOGIN_MILLIS) {
            throw new FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN", "This operation is "
                    + "sensitive and requires recent authentication. Log in again before retrying this request.");
        }
    }
}
