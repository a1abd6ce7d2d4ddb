// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (firebase-auth, not served): a display name and/or
// photo change for FirebaseUser.updateProfile.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Unlike firebase-auth, this stub has no getDisplayName or getPhotoUri, so its values stay in
 * package-private fields.
 */
public class UserProfileChangeRequest {
    final String displayName;
    final String photoUrl;
    final boolean removeDisplayName;
    final boolean removePhotoUri;

    UserProfileChangeRequest(String displayName, String photoUrl, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean removeDisplayName;
        private boolean removePhotoUri;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            this.removeDisplayName = displayName == null;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            this.removePhotoUri = photoUri == null;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, photoUri == null ? null : photoUri.toString(),
                    removeDisplayName, removePhotoUri);
        }
    }
}
