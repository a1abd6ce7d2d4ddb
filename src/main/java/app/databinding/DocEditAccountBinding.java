/*
 * Holds direct references to the views of the doctor's edit-account screen so callers can use them
 * without looking each one up again. bind wraps an already inflated root, and the private
 * constructor resolves every field once with findViewById. Unlike a checked binding, nothing here
 * verifies the lookups, so any field is null when the root lacks a view with that id, and callers
 * must allow for that. Every field is final, so a binding stays tied to the one root it was built
 * from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

/**
 * Views of fragment_doc_edit_account (the doctor's edit-account screen).
 */
public final class DocEditAccountBinding {
    /**
     * The root passed to bind; every other field was looked up inside it, and getRoot returns this
     * same view.
     */
    public final View rootView;
    public final TextView tvEmailidUser;
    public final View editEmail;
    public final TextView tvEmail;
    public final TextView msgExpertiseAdd;
    public final TextView tvBtnAddExpertise;
    public final View editExpertise;
    public final TextView tvUserName;
    public final TextView tvTitleUserName;
    public final TextView tvUserMobile;
    public final TextView tvGenderUser;
    public final TextView tvUserExp;
    public final TextView tvSpecializationUser;
    public final ImageView myProfile;
    public final RecyclerView rvExpertise;
    public final View editProfile;
    public final View editBasicInfo;
    public final View editBiography;
    public final View buttonWriteAboutMe;
    public final View editRegistrationDetails;
    public final View cardBiography;
    public final TextView tvBiographyMsg;
    public final TextView tvBiographyUser;
    public final TextView txtRegistrationYearUser;
    public final TextView tvRegistrationNumberUser;
    public final TextView tvRegistrationCouncilUser;

    /**
     * Each lookup searches the root's hierarchy by id and stores whatever it finds, null included,
     * so a layout missing one of these ids still binds.
     */
    private DocEditAccountBinding(View rootView) {
        this.rootView = rootView;
        this.tvEmailidUser = rootView.findViewById(R.id.tv_emailid_user);
        this.editEmail = rootView.findViewById(R.id.edit_email);
        this.tvEmail = rootView.findViewById(R.id.tv_email);
        this.msgExpertiseAdd = rootView.findViewById(R.id.msg_expertise_add);
        this.tvBtnAddExpertise = rootView.findViewById(R.id.tv_btn_add_expertise);
        this.editExpertise = rootView.findViewById(R.id.edit_expertise);
        this.tvUserName = rootView.findViewById(R.id.tv_user_name);
        this.tvTitleUserName = rootView.findViewById(R.id.tv_title_user_name);
        this.tvUserMobile = rootView.findViewById(R.id.tv_user_mobile);
        this.tvGenderUser = rootView.findViewById(R.id.tv_gender_user);
        this.tvUserExp = rootView.findViewById(R.id.tv_user_exp);
        this.tvSpecializationUser = rootView.findViewById(R.id.tv_specialization_user);
        this.myProfile = rootView.findViewById(R.id.my_profile);
        this.rvExpertise = rootView.findViewById(R.id.rv_expertise);
        this.editProfile = rootView.findViewById(R.id.edit_profile);
        this.editBasicInfo = rootView.findViewById(R.id.edit_basic_info);
        this.editBiography = rootView.findViewById(R.id.edit_biography);
        this.buttonWriteAboutMe = rootView.findViewById(R.id.button_write_about_me);
        this.editRegistrationDetails = rootView.findViewById(R.id.edit_registration_details);
        this.cardBiography = rootView.findViewById(R.id.card_biography);
        this.tvBiographyMsg = rootView.findViewById(R.id.tv_biography_msg);
        this.tvBiographyUser = rootView.findViewById(R.id.tv_biography_user);
        this.txtRegistrationYearUser = rootView.findViewById(R.id.txt_registration_year_user);
        this.tvRegistrationNumberUser = rootView.findViewById(R.id.tv_registration_number_user);
        this.tvRegistrationCouncilUser = rootView.findViewById(R.id.tv_registration_council_user);
    }

    /**
     * The only way to build a binding; the view must already be inflated, because no layout is
     * inflated here.
     */
    public static DocEditAccountBinding bind(View rootView) {
        return new DocEditAccountBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}
