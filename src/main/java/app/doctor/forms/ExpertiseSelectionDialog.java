/*
 * Shows a full-screen dialog that lists RegCouncilModel items as radio rows, with a search box
 * that filters them. It reports the chosen item's id to a WidgetActionListener. The host sets
 * expertiseList and presenter before the view is created. onViewCreated then builds the adapter
 * and wires the close icon, the confirm button and the search box. Confirming sends the id of
 * selectedItem through selectRegCouncil and dismisses. Every dismissal posts a keyboard hide for
 * whichever view has focus.
 */
package app.doctor.forms;

import androidx.fragment.app.DialogFragment;

import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.account.callback.ClinicActionListenerExtra;
import app.account.callback.WidgetActionListener;
import app.account.model.RegCouncilModel;
import app.ui.adapters.RadioAdapter;
import app.ui.binding.SearchListBinding;

public class ExpertiseSelectionDialog extends DialogFragment implements ClinicActionListenerExtra {

    public SearchListBinding binding;
    public RadioAdapter adapter;
    /**
     * Read when the confirm button is clicked; it must be non-null for the button to act.
     */
    public RegCouncilModel selectedItem;
    public WidgetActionListener presenter;
    /**
     * Handed to the adapter once in onViewCreated, so it must be set before the view is created.
     */
    public ArrayList<RegCouncilModel> expertiseList;


    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, so the window fills the screen in both directions each time the
        // dialog comes back; getDialog() must be non-null here.
        WindowManager.LayoutParams params = getDialog().getWindow().
                getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // The fade style applies to the window's show and hide animations. When there is no
        // dialog, this setup is skipped.
        getDialog().getWindow().setWindowAnimations(
                R.style.DialogAnimFade);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The dialog is built before onCreateView runs, so this transparent background
            // replaces the black one set in onCreateDialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_reg_council, container, false);
        binding = SearchListBinding.bind(view);
        return view;
    }


    @Override
    public void dismiss()
    {
        super.dismiss();
        // The focused view is looked up after super.dismiss(), and getActivity() must still be
        // non-null at this point.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            Handler handler = new Handler();
            // The hide is posted through a Handler on the current thread's looper with a 1 ms
            // delay rather than run inline.
            handler.postDelayed(new HideKeyboardRunnable(currentFocus), 1);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Setup only runs while the fragment is added. Otherwise the list, the buttons and the
        // search box get no handlers.
        if( isAdded())
        {
            adapter = new RadioAdapter(expertiseList, this);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon hides the keyboard using the root view's window token, then
                    // calls dismiss().
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dismiss();
                }
            });
            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The button does nothing until an item is selected.
                    if (selectedItem == null) {
                        return;
                    }
                    // presenter must still be set here, because onDetach clears it.
                    presenter.selectRegCouncil(selectedItem.getId());
                    dismiss();
                }
            });
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setAdapter(adapter);

            // These ids name the SearchView's inner text field, search icon and close button,
            // which are restyled here. Each lookup must find its view, or the calls below throw.
            EditText searchEditText = ( binding.searchView.findViewById(R.id.search_src_text));
            searchEditText.setTextColor(getContext().getResources().getColor(R.color.dark_grey));
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.grey_light));
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.work_sans);
            searchEditText.setTypeface(typeface);
            ImageView searchIconImageView = (binding.searchView.findViewById(R.id.search_button));
            searchIconImageView.getDrawable().setTint(getContext().getResources().getColor(R.color.blue_green_primary));
            ImageView closeButton = (binding.searchView.findViewById(R.id.search_close_btn));
            closeButton.getDrawable().setTint(getContext().getResources().getColor(R.color.dark_grey));
            // This listener replaces the close button's own handler. It empties the query without
            // submitting it and drops focus.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.searchView.setQuery("", false);
                    binding.searchView.clearFocus();
                    Timber.i("Close Icon Click");
                }
            });

            binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submit clears the query and focus instead of acting on it; the submitted
                    // text is only logged.
                    binding.searchView.setQuery("", false);
                    binding.searchView.clearFocus();

                    Timber.i("query %s", query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    Timber.i("seText%s", newText);
                    // Each change runs the adapter's filter again with the new text. Clearing the
                    // query with setQuery("") also passes through here, which resets the filter to
                    // an empty string.
                    adapter.getFilter().filter(newText);
                    return true;
                }
            });
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PopUpDialogStyle);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is dropped on detach, so the host must set it again before the next attach.
        if (presenter != null) {
            presenter = null;
        }
    }


}
