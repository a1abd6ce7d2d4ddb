/*
 * Reacts to the consent request that AccountDataClickListener starts. It drives the screen's
 * loading indicator through fragment.callback and, on a successful result with text, moves to the
 * terms screen with that text in a Bundle under "TermsOfService". A rejected result shows the
 * server message, while a null text, an error or a failure show the terms_fail_to_get_msg string.
 * The bundle key has the same name that TermsConditionsFragmentArgs reads.
 */
package app.account.ui2;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.my_account.AccountFragment;

import app.api.model.StringResponse;

import java.util.HashMap;
import java.util.Objects;

public final class TermsObserver implements Observer {
    public final AccountFragment fragment;
    public TermsObserver(AccountFragment fragment)
    {
        this.fragment =fragment;
    }

    @Override
    public final void onChanged(Object o)
    {

        AccountFragment fragment = this.fragment;
        ApiResponse response = (ApiResponse)o;

        Objects.requireNonNull(fragment);
        if(response != null) {
            switch(response.currentState)
            {
                case LOADING:
                    fragment.callback.setLoading2(true);
                    break;
                case SUCCESS:
                    // Loading is cleared before the result is inspected, so the indicator stops on
                    // every success branch.
                    fragment.callback.setLoading2(false);
                    if(((StringResponse)response.data).isSuccess()) {
                        HashMap hashMap = new HashMap();
                        String tem = ((StringResponse)response.data).getData();

                        // A null terms text shows the failure message instead of navigating.
                        // An empty string passes through.
                        if(tem == null) {
                            fragment.callback.showMessage(fragment.getString(R.string.terms_fail_to_get_msg));
                        }else {
                            hashMap.put("TermsOfService", tem);
                            NavController navController = NavHostFragment.findNavController(fragment);

                            // The text travels to the terms destination in this Bundle; the
                            // destination reads it back under the same key.
                            Bundle bundle = new Bundle();
                            if(hashMap.containsKey("TermsOfService")) {
                                String termsOfService = (String)hashMap.get("TermsOfService");
                                bundle.putString("TermsOfService", termsOfService);
                            }else{
                                bundle.putString("TermsOfService", "");
                            }
                            // This action is defined on the account fragment, so the navigation
                            // only succeeds while it is the current destination; otherwise the
                            // NavController throws IllegalArgumentException.
                            navController.navigate(R.id.action_accountFragment_to_termsConditions, bundle, null);
                        }
                    } else {
                        // A rejection from the server shows its own response message instead of
                        // the generic failure text.
                        fragment.callback.showMessage(((StringResponse)response.data).getResponseMessage());
                    }
                    break;
                // ERROR and FAILURE are handled the same way.
                case ERROR:
                    fragment.callback.setLoading2(false);
                    fragment.callback.showMessage(fragment.getString(R.string.terms_fail_to_get_msg));
                    break;
                case FAILURE:
                    fragment.callback.setLoading2(false);
                    fragment.callback.showMessage(fragment.getString(R.string.terms_fail_to_get_msg));
                    break;
            }
        }

    }

}
