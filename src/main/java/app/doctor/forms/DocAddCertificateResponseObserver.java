/*
 * Reacts to the API response for saving a doctor's registration certificate. Each emitted
 * ApiResponse is switched on its state ordinal. Ordinal 0 hides photoPicker and sets the message
 * view loading. Ordinal 1 clears loading and, on success, updates the account view model with the
 * fragment's registrationModel and navigates away; otherwise it shows the server message. Ordinals
 * 2 and 3 show photoPicker again, null emissions are ignored, and exceptions are printed and
 * swallowed.
 */
package app.doctor.forms;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.walkthrough.doctor.views.DocRegistrationFragment;

import app.account.ui.PhoneVerificationListener;
import app.api.model.BasicResponse;

import java.util.Objects;

public final class DocAddCertificateResponseObserver implements Observer {
  public final DocRegistrationFragment fragment;

  public DocAddCertificateResponseObserver(DocRegistrationFragment docRegistrationFragment) {
    this.fragment = docRegistrationFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    DocRegistrationFragment fragment = this.fragment;
    ApiResponse apiResponse = (ApiResponse) obj;
    Objects.requireNonNull(fragment);
    if (apiResponse != null) {
      try {
        int ordinal = apiResponse.currentState.ordinal();
        if (ordinal == 0) {
          fragment.photoPicker.dismiss();
          PhoneVerificationListener phoneVerificationListener = fragment.messageView;
          if (phoneVerificationListener != null) phoneVerificationListener.setLoading(true);
        } else if (ordinal == 1) {
          fragment.photoPicker.dismiss();
          PhoneVerificationListener phoneVerificationListener2 = fragment.messageView;
          if (phoneVerificationListener2 != null) phoneVerificationListener2.setLoading(false);
          if (((BasicResponse) apiResponse.data).isSuccess()) {
            // The registration goes to the view model before navigating, so the destination sees
            // the updated data.
            fragment.myAccountViewModel.updateRegistration(fragment.registrationModel);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_docAddCertificateFragment_to_doctor_accountEdtiFragment, null, null);
            // Returns so that the error branch below runs only on failure.
            return;
          }
          fragment.messageView.showError((((BasicResponse) apiResponse.data).getResponseMessage()));
        } else if (ordinal == 2 || ordinal == 3) {
          // Shows photoPicker again and clears loading; no error text is shown in these states.
          fragment.photoPicker.show();
          PhoneVerificationListener phoneVerificationListener3 = fragment.messageView;
          if (phoneVerificationListener3 != null) phoneVerificationListener3.setLoading(false);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
