/*
 * Shows, inside a WebView, the page whose address arrives in the TermsOfService argument, and
 * shows or hides a label according to a user type carried in the same arguments. onCreateView
 * inflates fragment_terms_of_service, checks each required child and builds a WebBinding.
 * onViewCreated runs after it, reads the arguments and configures the binding's web view and
 * label. onDestroyView drops the binding, and without arguments the views stay as the layout
 * defines them.
 */
package com.fenmelia.drmind.my_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.R;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.WebBinding;
import app.account.ui2.AboutUsFragmentArgs;
import app.account.ui2.TermsConditionsFragmentArgs;

import java.util.HashMap;

import timber.log.Timber;

public class TermsConditionsFragment extends Fragment {

    /**
     * Valid from the return of onCreateView until onDestroyView sets it back to null.
     */
    public WebBinding binding;
    /**
     * The URL last read from the arguments; it is an empty string when the TermsOfService key was
     * absent.
     */
    public String url;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The map copies the argument under the same key and defaults to an empty string when
            // the key is absent, so url below is never null.
            @SuppressWarnings("unchecked") HashMap<String, String> hashMap = new HashMap();
            // Setting the class loader before the first read lets the Bundle unparcel its contents
            // with this app's classes.
            args.setClassLoader(TermsConditionsFragmentArgs.class.getClassLoader());
            if (args.containsKey("TermsOfService")) {
                String AtermsofService = args.getString("TermsOfService");
                // A key that is present with a null value is rejected rather than treated as
                // absent: an absent key gives an empty URL, while a present null throws
                // IllegalArgumentException.
                if (AtermsofService == null) {
                    throw new IllegalArgumentException("Argument \"TermsOfService\" is marked as non-null but was passed a null value.");
                }
                hashMap.put("TermsOfService", AtermsofService);
            } else {
                hashMap.put("TermsOfService", "");
            }

            url = hashMap.get("TermsOfService");

            // An empty URL leaves the web view untouched, with its layout visibility and no page;
            // a non-empty one makes it visible and starts loading the page.
            if (!url.isEmpty()){
                binding.webView.setVisibility(View.VISIBLE);
                binding.webView.loadUrl(url);
                // 0x00000000 is fully transparent ARGB, so content behind the web view shows
                // through; software layering is applied as well, and a text zoom of 55 draws page
                // text at 55 percent of its normal size.
                binding.webView.setBackgroundColor(0x00000000);
                binding.webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                binding.webView.getSettings().setTextZoom(55);
            }

            // The user type is read through AboutUsFragmentArgs from the same bundle; a value of 1
            // hides the label with GONE, which also frees its space, and any other value shows it.
            if (AboutUsFragmentArgs.fromBundle(getArguments()).getUserType() == 1) {
                binding.label.setVisibility(View.GONE);
            } else {
                binding.label.setVisibility(View.VISIBLE);
            }



            // Logs the URL at info level, including an empty string when no TermsOfService
            // argument was given.
            Timber.i(url);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_of_service, container, false);
        // As in the account screen, i holds the id currently being looked up so the final throw
        // can name the first missing view, and each cast runs before its null check, so a wrong
        // type throws ClassCastException first.
        int i = R.id.guideline112;
        Guideline guideline112 = (Guideline) view.findViewById(R.id.guideline112);
        if (guideline112 != null) {
            i = R.id.guideline113;
            Guideline guideline113 = (Guideline) view.findViewById(R.id.guideline113);
            if (guideline113 != null) {
                i = R.id.guideline141;
                Guideline guideline141 = (Guideline) view.findViewById(R.id.guideline141);
                if (guideline141 != null) {
                    i = R.id.guideline18;
                    Guideline guideline18 = (Guideline) view.findViewById(R.id.guideline18);
                    if (guideline18 != null) {
                        i = R.id.guideline20;
                        Guideline guideline20 = (Guideline) view.findViewById(R.id.guideline20);
                        if (guideline20 != null) {
                            i = R.id.guideline21;
                            Guideline guideline21 = (Guideline) view.findViewById(R.id.guideline21);
                            if (guideline21 != null) {
                                i = R.id.guideline6;
                                Guideline guideline6 = (Guideline) view.findViewById(R.id.guideline6);
                                if (guideline6 != null) {
                                    i = R.id.guideline7;
                                    Guideline guideline7 = (Guideline) view.findViewById(R.id.guideline7);
                                    if (guideline7 != null) {
                                        i = R.id.title_terms_condition;
                                        AppCompatTextView titleTermsCondition = (AppCompatTextView) view.findViewById(R.id.title_terms_condition);
                                        if (titleTermsCondition != null) {
                                            i = R.id.webviewTos;
                                            WebView webviewTos = (WebView) view.findViewById(R.id.webviewTos);
                                            if (webviewTos != null) {
                                                // The root must be a ConstraintLayout; its 10
                                                // checked children are passed to WebBinding
                                                // positionally in lookup order.
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                binding = new WebBinding(layout, guideline112, guideline113, guideline141, guideline18, guideline20, guideline21, guideline6, guideline7, titleTermsCondition, webviewTos);
                                                return layout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view hierarchy; the next onCreateView creates a new binding.
        binding = null;
    }
}
