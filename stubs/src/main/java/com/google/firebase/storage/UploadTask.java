// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage, not served): writes the bytes into the
// storage folder on this device in chunks, reporting progress, then succeeds with a TaskSnapshot.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;

    interface Source {
        byte[] read() throws IOException;
    }

    private final StorageReference reference;
    /**
     * Metadata is kept but never stored or applied, unlike Firebase, which sends it with the
     * upload.
     */
    private final StorageMetadata metadata;
    private long bytesTransferred;
    private long totalByteCount = -1L;

    UploadTask(StorageReference reference, StorageMetadata metadata, Source data) {
        this.reference = reference;
        this.metadata = metadata;
        // The whole transfer runs later in one go on the main thread, whereas Firebase uploads on
        // background threads.
        new Handler(Looper.getMainLooper()).post(() -> run(data));
    }

    private void run(Source data) {
        try {
            byte[] bytes = data.read();
            totalByteCount = bytes.length;
            File file = reference.file();
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                do {
                    int count = (int) Math.min(CHUNK, bytes.length - bytesTransferred);
                    out.write(bytes, (int) bytesTransferred, count);
                    bytesTransferred += count;
                    notifyProgress(new TaskSnapshot());
                } while (bytesTransferred < bytes.length);
            }
            source.setResult(new TaskSnapshot());
        } catch (IOException | RuntimeException e) {
            source.setException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please "
                    + "check the HTTP result code and inner exception for server response.", e));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }

    public class TaskSnapshot {
        private final long transferred = bytesTransferred;

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}
