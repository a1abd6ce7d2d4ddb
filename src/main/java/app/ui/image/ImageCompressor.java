/*
 * Writes a recompressed copy of an image file into an images folder under the app's cache
 * directory, keeping the source file name. compress passes the current format and quality fields
 * on. compressFile builds the target path through pathOfIn and creates the folder if it is absent.
 * It then decodes the source through AppUiHelper.decodeScaledBitmap with 612 and 816 and streams
 * the encoded bitmap to disk.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.AppUiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public String  imagesDirectory;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public int quality = 80;

    public ImageCompressor(Context context) {
        imagesDirectory = context.getCacheDir().getPath() + File.separator + "images";
    }
    public File compress(File file) throws IOException {
        // A file with the same name already in the folder is overwritten, because the output
        // stream truncates it.
        String compressedFilePath = compressFile(file.getName(), file,format,quality);
        return new File(compressedFilePath);
    }

    private String  compressFile(String fileName, File image,
                                 Bitmap.CompressFormat format, int quality) throws IOException {
        String filePath = pathOfIn(fileName);
        File file = new File(filePath);
        File parent = file.getParentFile();

        if (!parent.exists()) {
            parent.mkdirs();
        }

        FileOutputStream out = null;

        try {
            out = new FileOutputStream(filePath);
            AppUiHelper.decodeScaledBitmap(image,612,816)
                    .compress(format, quality, out);
        } finally {
            // Flushes and closes the stream even when decoding or compressing throws; out stays
            // null only if opening the file failed.
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return filePath;
    }

    private String pathOfIn(final String fileName){
        return imagesDirectory + File.separator + fileName;
    }
}
