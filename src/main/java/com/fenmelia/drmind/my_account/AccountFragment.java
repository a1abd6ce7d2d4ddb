/*
 * Builds the account screen from the fragment_account layout and fills it with stored user data.
 * onCreateView inflates the layout, checks every required child view, and packs them into a
 * CardListItemBinding kept in the binding field. The fragment lifecycle runs onViewCreated after
 * onCreateView returns, and it copies values from MyAccountViewModel and its shared preferences
 * into that binding, then gives four cards click listeners. onAttach runs before both and throws
 * ClassCastException unless the host context implements ProgressView, which it keeps as callback.
 * onDestroyView drops the binding, so the fragment holds no views after the hierarchy is gone.
 */
package com.fenmelia.drmind.my_account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import org.jetbrains.annotations.NotNull;

import app.ui.CountryFlags;
import app.ui.binding.CardListItemBinding;
import app.account.ui2.AboutUsNavClickListener;
import app.account.ui2.AccountDataClickListener;
import app.account.ui2.LogoutClickListener;
import app.account.ui2.OpenSourceLicensesClickListener;
import app.account.ui2.ProgressView;

/**
 * All view access goes through binding, so any code that touches views must run while a view
 * exists: after onCreateView returns and before onDestroyView resets binding to null.
 */
public class AccountFragment extends Fragment {

    /**
     * Created in onViewCreated from a ViewModelProvider scoped to this fragment, so the same
     * MyAccountViewModel instance comes back when the view is rebuilt while the fragment's
     * ViewModelStore is kept, as across a configuration change; it is also the route to the
     * SharedPreferences read for email, contact and country.
     */
    public MyAccountViewModel viewModel;
    /**
     * Set only by onCreateView, once every required view has been found, and reset to null in
     * onDestroyView; dereferencing it before the first or after the second throws
     * NullPointerException.
     */
    public CardListItemBinding binding;
    /**
     * Overwritten on every onViewCreated with the value returned by viewModel.getTcVersion().
     */
    public String userId;

    /**
     * Host context cast to ProgressView in onAttach; once onAttach returns it is non-null, because
     * any other host makes onAttach throw before this is assigned.
     */
    public ProgressView callback;



    /**
     * binding is already populated here because onCreateView has returned. Preferences and
     * view-model values are re-read on each call, so a newly created view shows what is stored at
     * that moment rather than values kept from an earlier view.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MyAccountViewModel.class);
        // getTcVersion's result is stored in the userId field and getUserToken's in a local; both
        // are read once per call, so a changed value appears only when the view is next created.
        userId = viewModel.getTcVersion();
        String fenmeliaCode = viewModel.getUserToken();

        // getString with a default of "" turns an absent key into an empty string, so setText
        // below receives an empty string and the field shows blank rather than failing.
        String usermail = viewModel.preferences.sharedPreferences.getString("_user_email", "");
        String mobile = viewModel.preferences.sharedPreferences.getString("_user_contact","");

        // show the flag of the saved country, if one is known
        String countryFlag = viewModel.preferences.sharedPreferences.getString("_user_country","");
        // Because the default is "", an absent country still arrives as a non-null empty string
        // and this block runs; whether a flag appears then depends only on what getFlagResId
        // returns.
        if(countryFlag != null){
            // getFlagResId takes a CountryFlags object rather than a string, so a short-lived
            // instance is made just to carry the saved country name in countryName.
            CountryFlags flag = new CountryFlags();
            flag.countryName = countryFlag;
            int flagId = CountryFlags.getFlagResId(flag);
            // Android never assigns 0 as a valid resource id, so 0 is treated as no flag
            // available; setImageResource is skipped and the image keeps whatever the layout gave
            // it. For example, if getFlagResId returns 0 for the saved name, the selected-country
            // image is left unchanged.
            if(flagId != 0){
                binding.imgCountrySelected.setImageResource(flagId);
            }
        }


        // The label joins a fixed prefix with FenmeliaApplication.appVersion in parentheses; for
        // example an appVersion of 12 gives the text "v1.0.9(12)".
        binding.tvAppVersion.setText("v1.0.9(" + FenmeliaApplication.appVersion +")");
        // editMobileNumber was looked up as an AppCompatTextView, so the stored contact is shown
        // as text; tvUserEmail was looked up as an AppCompatEditText and receives the stored
        // email.
        binding.editMobileNumber.setText(mobile);
        binding.tvUserEmail.setText(usermail);
        // tvCountry shows the getUserToken value read at the top of this method; the saved country
        // itself appears only as the flag image.
        binding.tvCountry.setText(fenmeliaCode);

        // Each card gets a new listener built with this fragment. This has to happen on every
        // onViewCreated, because each new view hierarchy brings new CardView objects that have no
        // listeners yet.
        binding.cardOne.setOnClickListener(new AboutUsNavClickListener(this));
        binding.cardFour.setOnClickListener(new AccountDataClickListener(this));
        binding.cardThree.setOnClickListener(new OpenSourceLicensesClickListener(this));
        binding.cardTwo.setOnClickListener(new LogoutClickListener(this));

    }

    /**
     * Runs before onCreateView and onViewCreated. A host context that implements ProgressView is
     * stored in callback; any other context makes this throw ClassCastException, so the fragment
     * cannot attach to it. MyAccountActivity is one type that implements ProgressView.
     */
    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof ProgressView){
            callback = (ProgressView )context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    /**
     * Each lookup is nested inside the success branch of the one before, so the binding is built
     * only when all 49 children below the root are present; if any one is missing, control falls
     * out of the nested ifs to the throw at the end.
     */
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; container is passed only so the root's layout parameters are resolved against
        // it.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // i is set to each id just before that id is looked up. When a lookup returns null, the
        // nested ifs are exited with i still holding that id, and the throw after the chain
        // reports it by name.
        int i = R.id.appCompatImageView6;
        // Each cast runs before its null check, so a view that exists but has another type fails
        // here with ClassCastException rather than with the missing-view exception at the end.
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) view.findViewById(R.id.appCompatImageView6);
        if (appCompatImageView6 != null) {
            i = R.id.appCompatImageView7;
            // The image views numbered 6 to 9 and the two plain-numbered text views are only
            // checked for presence and type and passed on to the binding; nothing in this class
            // changes them afterwards.
            AppCompatImageView appCompatImageView7 = (AppCompatImageView) view.findViewById(R.id.appCompatImageView7);
            if (appCompatImageView7 != null) {
                i = R.id.appCompatImageView8;
                AppCompatImageView appCompatImageView8 = (AppCompatImageView) view.findViewById(R.id.appCompatImageView8);
                if (appCompatImageView8 != null) {
                    i = R.id.appCompatImageView9;
                    AppCompatImageView appCompatImageView9 = (AppCompatImageView) view.findViewById(R.id.appCompatImageView9);
                    if (appCompatImageView9 != null) {
                        i = R.id.appCompatTextView5;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.appCompatTextView5);
                        if (appCompatTextView5 != null) {
                            i = R.id.appCompatTextView7;
                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) view.findViewById(R.id.appCompatTextView7);
                            if (appCompatTextView7 != null) {
                                // All five CardViews must exist; a layout without any one of them
                                // stops onCreateView with the missing-view error naming that card.
                                i = R.id.card_about_us;
                                CardView cardAboutUs = (CardView) view.findViewById(R.id.card_about_us);
                                if (cardAboutUs != null) {
                                    i = R.id.card_basic_profile;
                                    CardView cardBasicProfile = (CardView) view.findViewById(R.id.card_basic_profile);
                                    if (cardBasicProfile != null) {
                                        i = R.id.card_logout;
                                        CardView cardLogout = (CardView) view.findViewById(R.id.card_logout);
                                        if (cardLogout != null) {
                                            i = R.id.card_osl;
                                            CardView cardOsl = (CardView) view.findViewById(R.id.card_osl);
                                            if (cardOsl != null) {
                                                i = R.id.card_terms_of_service;
                                                CardView cardTermsOfService = (CardView) view.findViewById(R.id.card_terms_of_service);
                                                if (cardTermsOfService != null) {
                                                    // divider is fetched as a plain View, so a view of
                                                    // any class with this id passes; only its presence
                                                    // is checked.
                                                    i = R.id.divider;
                                                    View divider = view.findViewById(R.id.divider);
                                                    if (divider != null) {
                                                        i = R.id.edit_mobile_number;
                                                        // The element with id edit_mobile_number must be an
                                                        // AppCompatTextView or a subclass of it, otherwise
                                                        // this cast throws; onViewCreated writes the stored
                                                        // contact into it.
                                                        AppCompatTextView editMobileNumber = (AppCompatTextView) view.findViewById(R.id.edit_mobile_number);
                                                        if (editMobileNumber != null) {
                                                            // The Guideline lookups only confirm that each
                                                            // guideline exists and hand it to the binding. For
                                                            // example, if guideline213 were absent, i would hold
                                                            // R.id.guideline213 and the thrown message would end
                                                            // in id/guideline213.
                                                            i = R.id.guideline205;
                                                            Guideline guideline205 = (Guideline) view.findViewById(R.id.guideline205);
                                                            if (guideline205 != null) {
                                                                i = R.id.guideline206;
                                                                Guideline guideline206 = (Guideline) view.findViewById(R.id.guideline206);
                                                                if (guideline206 != null) {
                                                                    i = R.id.guideline207;
                                                                    Guideline guideline207 = (Guideline) view.findViewById(R.id.guideline207);
                                                                    if (guideline207 != null) {
                                                                        i = R.id.guideline208;
                                                                        Guideline guideline208 = (Guideline) view.findViewById(R.id.guideline208);
                                                                        if (guideline208 != null) {
                                                                            i = R.id.guideline209;
                                                                            Guideline guideline209 = (Guideline) view.findViewById(R.id.guideline209);
                                                                            if (guideline209 != null) {
                                                                                i = R.id.guideline210;
                                                                                Guideline guideline210 = (Guideline) view.findViewById(R.id.guideline210);
                                                                                if (guideline210 != null) {
                                                                                    i = R.id.guideline211;
                                                                                    Guideline guideline211 = (Guideline) view.findViewById(R.id.guideline211);
                                                                                    if (guideline211 != null) {
                                                                                        i = R.id.guideline213;
                                                                                        Guideline guideline213 = (Guideline) view.findViewById(R.id.guideline213);
                                                                                        if (guideline213 != null) {
                                                                                            i = R.id.guideline215;
                                                                                            Guideline guideline215 = (Guideline) view.findViewById(R.id.guideline215);
                                                                                            if (guideline215 != null) {
                                                                                                i = R.id.guideline222;
                                                                                                Guideline guideline222 = (Guideline) view.findViewById(R.id.guideline222);
                                                                                                if (guideline222 != null) {
                                                                                                    i = R.id.guideline223;
                                                                                                    Guideline guideline223 = (Guideline) view.findViewById(R.id.guideline223);
                                                                                                    if (guideline223 != null) {
                                                                                                        i = R.id.guideline224;
                                                                                                        Guideline guideline224 = (Guideline) view.findViewById(R.id.guideline224);
                                                                                                        if (guideline224 != null) {
                                                                                                            i = R.id.guideline235;
                                                                                                            Guideline guideline235 = (Guideline) view.findViewById(R.id.guideline235);
                                                                                                            if (guideline235 != null) {
                                                                                                                i = R.id.guideline236;
                                                                                                                Guideline guideline236 = (Guideline) view.findViewById(R.id.guideline236);
                                                                                                                if (guideline236 != null) {
                                                                                                                    // This is the image onViewCreated sets from the
                                                                                                                    // saved country's flag when getFlagResId returns a
                                                                                                                    // non-zero id.
                                                                                                                    i = R.id.img_country_selected;
                                                                                                                    AppCompatImageView imgCountrySelected = (AppCompatImageView) view.findViewById(R.id.img_country_selected);
                                                                                                                    if (imgCountrySelected != null) {
                                                                                                                        i = R.id.img_create_account_pic;
                                                                                                                        // img_create_account_pic, img_info, img_logout,
                                                                                                                        // img_osl and img_terms are checked only for
                                                                                                                        // presence and AppCompatImageView type before being
                                                                                                                        // passed to the binding.
                                                                                                                        AppCompatImageView imgCreateAccountPic = (AppCompatImageView) view.findViewById(R.id.img_create_account_pic);
                                                                                                                        if (imgCreateAccountPic != null) {
                                                                                                                            i = R.id.img_info;
                                                                                                                            AppCompatImageView imgInfo = (AppCompatImageView) view.findViewById(R.id.img_info);
                                                                                                                            if (imgInfo != null) {
                                                                                                                                i = R.id.img_logout;
                                                                                                                                AppCompatImageView imgLogout = (AppCompatImageView) view.findViewById(R.id.img_logout);
                                                                                                                                if (imgLogout != null) {
                                                                                                                                    i = R.id.img_osl;
                                                                                                                                    AppCompatImageView imgOsl = (AppCompatImageView) view.findViewById(R.id.img_osl);
                                                                                                                                    if (imgOsl != null) {
                                                                                                                                        i = R.id.img_terms;
                                                                                                                                        AppCompatImageView imgTerms = (AppCompatImageView) view.findViewById(R.id.img_terms);
                                                                                                                                        if (imgTerms != null) {
                                                                                                                                            i = R.id.logout;
                                                                                                                                            AppCompatTextView logout = (AppCompatTextView) view.findViewById(R.id.logout);
                                                                                                                                            if (logout != null) {
                                                                                                                                                i = R.id.nestedScrollView;
                                                                                                                                                // The casts require the layout to declare these as
                                                                                                                                                // NestedScrollView and Space (or subclasses); a
                                                                                                                                                // different container type with the same id throws
                                                                                                                                                // ClassCastException here.
                                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
                                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                                    i = R.id.space;
                                                                                                                                                    Space space = (Space) view.findViewById(R.id.space);
                                                                                                                                                    if (space != null) {
                                                                                                                                                        i = R.id.terms;
                                                                                                                                                        AppCompatTextView terms = (AppCompatTextView) view.findViewById(R.id.terms);
                                                                                                                                                        if (terms != null) {
                                                                                                                                                            i = R.id.tv_app_version;
                                                                                                                                                            AppCompatTextView tvAppVersion = (AppCompatTextView) view.findViewById(R.id.tv_app_version);
                                                                                                                                                            if (tvAppVersion != null) {
                                                                                                                                                                i = R.id.tv_contact;
                                                                                                                                                                AppCompatTextView tvContact = (AppCompatTextView) view.findViewById(R.id.tv_contact);
                                                                                                                                                                if (tvContact != null) {
                                                                                                                                                                    i = R.id.tv_country;
                                                                                                                                                                    AppCompatTextView tvCountry = (AppCompatTextView) view.findViewById(R.id.tv_country);
                                                                                                                                                                    if (tvCountry != null) {
                                                                                                                                                                        i = R.id.tv_from_fenmelia;
                                                                                                                                                                        AppCompatTextView tvFromFenmelia = (AppCompatTextView) view.findViewById(R.id.tv_from_fenmelia);
                                                                                                                                                                        if (tvFromFenmelia != null) {
                                                                                                                                                                            i = R.id.tv_mail;
                                                                                                                                                                            AppCompatTextView tvMail = (AppCompatTextView) view.findViewById(R.id.tv_mail);
                                                                                                                                                                            if (tvMail != null) {
                                                                                                                                                                                i = R.id.tv_my_account;
                                                                                                                                                                                AppCompatTextView tvMyAccount = (AppCompatTextView) view.findViewById(R.id.tv_my_account);
                                                                                                                                                                                if (tvMyAccount != null) {
                                                                                                                                                                                    i = R.id.tv_name;
                                                                                                                                                                                    AppCompatTextView tvName = (AppCompatTextView) view.findViewById(R.id.tv_name);
                                                                                                                                                                                    if (tvName != null) {
                                                                                                                                                                                        i = R.id.tv_user_email;
                                                                                                                                                                                        // tv_user_email is the only lookup cast to
                                                                                                                                                                                        // AppCompatEditText, so unlike the other text views
                                                                                                                                                                                        // here it must be an editable text widget in the
                                                                                                                                                                                        // layout.
                                                                                                                                                                                        AppCompatEditText tvUserEmail = (AppCompatEditText) view.findViewById(R.id.tv_user_email);
                                                                                                                                                                                        if (tvUserEmail != null) {
                                                                                                                                                                                            i = R.id.tv__user_name;
                                                                                                                                                                                            AppCompatTextView tvUserName = (AppCompatTextView) view.findViewById(R.id.tv__user_name);
                                                                                                                                                                                            if (tvUserName != null) {
                                                                                                                                                                                                i = R.id.view_bck_grey;
                                                                                                                                                                                                // The last three lookups are plain Views, so, as
                                                                                                                                                                                                // with divider, only their presence is checked.
                                                                                                                                                                                                View viewBckGrey = view.findViewById(R.id.view_bck_grey);
                                                                                                                                                                                                if (viewBckGrey != null) {
                                                                                                                                                                                                    i = R.id.view_email_divider;
                                                                                                                                                                                                    View viewEmailDivider = view.findViewById(R.id.view_email_divider);
                                                                                                                                                                                                    if (viewEmailDivider != null) {
                                                                                                                                                                                                        i = R.id.view_user;
                                                                                                                                                                                                        View viewUser = view.findViewById(R.id.view_user);
                                                                                                                                                                                                        if (viewUser != null) {
                                                                                                                                                                                                            // The root of fragment_account must itself be a
                                                                                                                                                                                                            // ConstraintLayout; if the layout's top element
                                                                                                                                                                                                            // changes type, this cast throws ClassCastException
                                                                                                                                                                                                            // even though every child was found.
                                                                                                                                                                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                                                                                                                                                                            // The arguments are positional: the root first, then
                                                                                                                                                                                                            // the views in lookup order. Adding or removing a
                                                                                                                                                                                                            // view therefore means changing both a lookup step
                                                                                                                                                                                                            // here and the CardListItemBinding constructor
                                                                                                                                                                                                            // parameter in the same position.
                                                                                                                                                                                                            binding = new CardListItemBinding(layout, appCompatImageView6, appCompatImageView7, appCompatImageView8, appCompatImageView9, appCompatTextView5, appCompatTextView7, cardAboutUs, cardBasicProfile, cardLogout, cardOsl, cardTermsOfService, divider, editMobileNumber, guideline205, guideline206, guideline207, guideline208, guideline209, guideline210, guideline211, guideline213, guideline215, guideline222, guideline223, guideline224, guideline235, guideline236, imgCountrySelected, imgCreateAccountPic, imgInfo, imgLogout, imgOsl, imgTerms, logout, nestedScrollView, space, terms, tvAppVersion, tvContact, tvCountry, tvFromFenmelia, tvMail, tvMyAccount, tvName, tvUserEmail, tvUserName, viewBckGrey, viewEmailDivider, viewUser);
                                                                                                                                                                                                            // The root returned here is the view the framework
                                                                                                                                                                                                            // later passes to onViewCreated.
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer in i into
        // a package:type/entry name, so a missing card_logout, for example, gives a message ending
        // in id/card_logout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The view hierarchy can be destroyed while the fragment instance lives on, so binding is
     * cleared here and the fragment keeps no references to destroyed views; the next onCreateView
     * builds a fresh binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }
}
