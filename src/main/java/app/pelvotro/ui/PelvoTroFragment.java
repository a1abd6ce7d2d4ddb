/*
 * Fragment that inflates the book-doctor layout and, once its view exists, obtains a
 * BookDocViewModel scoped to itself.
 */
package app.pelvotro.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.book_doc.ui.main.BookDocViewModel;

public class PelvoTroFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.book_doctor_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this fragment, so the activity's model is
        // not reused; the reference is a local and is not kept.
        BookDocViewModel viewModel = new ViewModelProvider(this).get(BookDocViewModel.class);
    }

}
