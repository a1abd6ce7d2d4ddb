/*
 * Turns each state of the company-details response into updates on the About Us fragment. On
 * success it copies the returned fields onto the fragment and the view model's repository, then
 * asks the fragment to redraw. On error or failure it shows the fragment's progressDialog.
 * AboutUsLoadRunnable registers it right after starting the fetch, and the email, Instagram,
 * Facebook and website click listeners read the fields it stores, so they depend on a successful
 * response having arrived first.
 */
package app.account.ui2;

import timber.log.Timber;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.my_account.AboutUsFragment;

import app.api.model.AboutUsResponse;

import java.util.Objects;

public final class AboutUsDataObserver implements Observer {
    public final AboutUsFragment fragment;

    public AboutUsDataObserver(AboutUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o)
    {
        AboutUsFragment fragment = this.fragment;
        // The value is cast without a check, so the observed data must hold ApiResponse objects; a
        // null emission is skipped below.
        ApiResponse response = (ApiResponse)o;

        Objects.requireNonNull(fragment);
        if(response != null) {
            switch(response.currentState)
            {
                case LOADING:
                    fragment.progressDialog.dismiss();
                    fragment.hideLoading();
                    break;
                case SUCCESS:
                    fragment.hideLoading();
                    if(((AboutUsResponse)response.data).isSuccess())
                    {
                        // The mail id goes into companyName, which EmailSupportClickListener uses
                        // as the recipient address; the Instagram and Facebook ids likewise go
                        // into companyEmail and companyPhone, which the matching listeners parse
                        // as URIs.
                        fragment.companyName = ((AboutUsResponse)response.data).getData().getMailId();
                        fragment.myAccountViewModel.repository.aboutUsData = ((AboutUsResponse)response.data).getData();
                        fragment.companyEmail = ((AboutUsResponse)response.data).getData().getInstagramId();
                        fragment.companyPhone = ((AboutUsResponse)response.data).getData().getFacebookId();
                        fragment.webLink = ((AboutUsResponse)response.data).getData().getWebLink();
                        ((AboutUsResponse)response.data).getData().getTerms();
                        fragment.description = ((AboutUsResponse)response.data).getData().getGeneral();
                        Timber.i(((AboutUsResponse)response.data).getData().toString());
                        // populateViews runs last so it sees every field set above.
                        fragment.populateViews();
                    }
                    else
                    {
                        ((AboutUsResponse)response.data).getResponseMessage();
                        fragment.hideProgress();
                    }
                    break;
                case ERROR:
                    fragment.hideLoading();
                    fragment.progressDialog.show();
                    break;
                case FAILURE:
                    fragment.hideLoading();
                    fragment.progressDialog.show();
                    break;
            }
        }


    }
}
