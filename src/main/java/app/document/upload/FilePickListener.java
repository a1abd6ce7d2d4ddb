package app.document.upload;

import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import app.ui.AppUiHelper;

/**
 * Receives the picked document URI and accepts the file only when its provider reports a size of
 * at most 2,000,000 bytes.
 */
public final class FilePickListener implements ActivityResultCallback<Uri> {

  // region Fields
  public final DocDocUploadsFragment fragment;
  // endregion

  // region Constructors
  public FilePickListener(DocDocUploadsFragment fragment) {
    this.fragment = fragment;
  }
  // endregion

  // region Override Methods
  @Override
  public final void onActivityResult(Uri uri) {
    // A null URI means the picker returned nothing, so a message is shown on the fragment's root
    // view instead.
    if (uri != null) {
      // When fragment.getActivity() returns null, the pick is dropped with no message.
      if (fragment.getActivity() != null) {
        try (Cursor cursor =
            fragment.getActivity().getContentResolver().query(uri, null, null, null, null, null)) {
          if (cursor != null && cursor.moveToFirst()) {
            // Note it's called "Display Name".  This is
            // provider-specific, and might not necessarily be the file name.
            Timber.i("Display Name: %s", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            // If the size is unknown, the value stored is null.  But since an
            // int can't be null in Java, the behavior is implementation-specific,
            // which is just a fancy term for "unpredictable".  So as
            // a rule, check if it's null before assigning to an int.  This will
            // happen often:  The storage API allows for remote files, whose
            // size might not be locally known.
            String size;
            if (!cursor.isNull(sizeIndex)) {
              // Technically the column stores an int, but cursor.getString()
              // will do the conversion automatically.
              size = cursor.getString(sizeIndex);
              int siz = Integer.parseInt(size);

              // The limit is decimal. A 2 MiB file (2,097,152 bytes) is over it and is rejected.
              if (siz <= 2_000_000) {
                // docCount ends up holding the byte size, which the add-document sheet later
                // writes as the "size" upload metadata.
                fragment.docCount = Integer.parseInt(size);
                Timber.i(">>>>>>>>>>>>Size true");
                // Only accepted files reach documentUri. Oversized or unsized files leave it
                // unchanged.
                fragment.documentViewModel.documentUri.setValue(uri);
              } else {
                Toast.makeText(fragment.getActivity(), "Selected Document Size greater than 2Mb!", Toast.LENGTH_LONG).show();
              }

            } else {
              size = "Unknown";
              Toast.makeText(fragment.getActivity(), "Selected Document Size Unknown,Please Select Another File!!", Toast.LENGTH_LONG).show();
            }
            Timber.i("Size: %s", size);
          }
        }
      }
    } else {
      AppUiHelper.showSnackbar("No file Chosen", fragment.binding.root);
    }
  }
  // endregion

}
