// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served): objects are files in the
// app's files dir under "firebase-storage"; download URLs are file: URIs of those files.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final FirebaseApp app;
    private final File root;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || fullUrl.isEmpty()) {
            throw new IllegalArgumentException("location must not be null or empty");
        }
        Uri uri = Uri.parse(fullUrl);
        String path = null;
        // Unlike the SDK, which also takes https download URLs and rejects a gs: bucket other than
        // its own, this maps any gs: host into the one local folder and otherwise takes only file:
        // URIs inside it.
        if ("gs".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if ("file".equalsIgnoreCase(uri.getScheme()) && uri.getPath() != null) {
            try {
                String rootPath = root.getCanonicalPath() + File.separator;
                String filePath = new File(uri.getPath()).getCanonicalPath();
                if (filePath.startsWith(rootPath)) {
                    path = filePath.substring(rootPath.length()).replace(File.separatorChar, '/');
                }
            } catch (IOException e) {
                path = null;
            }
        }
        if (path == null) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        return getReference().child(path);
    }

    Context context() {
        return app.getApplicationContext();
    }

    String bucket() {
        return app.getApplicationContext().getPackageName() + ".appspot.com";
    }

    File root() {
        return root;
    }
}
