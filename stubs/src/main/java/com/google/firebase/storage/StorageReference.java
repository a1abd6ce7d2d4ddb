// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served): a path in the storage
// folder on this device (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : (path + "/" + pathString).split("/")) {
            if (segment.equals("..")) {
                throw new IllegalArgumentException("The storage path may not contain '..'");
            }
            if (!segment.isEmpty() && !segment.equals(".")) {
                segments.add(segment);
            }
        }
        return new StorageReference(storage, String.join("/", segments));
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public UploadTask putBytes(byte[] bytes) {
        return putBytes(bytes, null);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        if (bytes == null) {
            throw new IllegalArgumentException("bytes cannot be null");
        }
        byte[] copy = bytes.clone();
        return new UploadTask(this, metadata, () -> copy);
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        return new UploadTask(this, metadata,
                () -> UploadTask.readAll(storage.context().getContentResolver().openInputStream(uri)));
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        // The SDK fetches an https download URL with a token from the service. This returns an
        // already completed task holding a file: URI of the local file, or failing with
        // ERROR_OBJECT_NOT_FOUND.
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(StorageException.notFound());
    }

    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = file();
            if (file.isFile() && file.delete()) {
                source.setResult(null);
            } else {
                source.setException(StorageException.notFound());
            }
        });
        return source.getTask();
    }

    File file() {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("The root reference holds no object");
        }
        return new File(storage.root(), path.replace('/', File.separatorChar));
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket() + "/" + path;
    }
}
