// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage, not served): content type and custom
// metadata given with an upload.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike firebase-storage, this stub has no public getters, so its values stay in package-private
 * fields.
 */
public class StorageMetadata {
    final String contentType;
    final Map<String, String> customMetadata;

    StorageMetadata(String contentType, Map<String, String> customMetadata) {
        this.contentType = contentType;
        this.customMetadata = customMetadata;
    }

    public static class Builder {
        private String contentType;
        private final Map<String, String> customMetadata = new HashMap<>();

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType, new HashMap<>(customMetadata));
        }
    }
}
