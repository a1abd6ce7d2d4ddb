/*
 * Routes a tap on an account widget card to a navigation action chosen by the widget's widgetId.
 * It acts only when the adapter's listener is set. That listener must be a
 * DoctorMyAccountFragment, whose nav controller and clinic and fees fields are used. Ids 1 to 5
 * each navigate to one destination; any other id does nothing.
 */
package app.ui.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.DoctorMyAccountFragment;
import com.fenmelia.drmind.model.FeesModel;

import app.account.model.AccountWidgetModel;
import app.account.ui.DocClinicFragmentArgs;
import app.account.ui.DocConsultationFragmentArgs2;

import java.util.HashMap;

public class WidgetClickListener implements View.OnClickListener {

    public final WidgetAdapter.WidgetViewHolder holder;
    /**
     * This is the model captured at bind time; its widgetId picks the switch case.
     */
    public final AccountWidgetModel widget;

    public WidgetClickListener(WidgetAdapter.WidgetViewHolder holder, AccountWidgetModel widget) {
        this.holder = holder;
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if(holder.getAdapter().listener != null){
            DoctorMyAccountFragment fragment = (DoctorMyAccountFragment) holder.getAdapter().listener;
            switch (widget.widgetId) {
                case 1: {
                    // Case 1 passes the fragment's clinic as typed navigation arguments, with null
                    // as the second argument.
                    DocClinicFragmentArgs args = new DocClinicFragmentArgs(fragment.clinic, null);
                    NavHostFragment.findNavController(fragment).navigate(args);
                    break;
                }
                case 2: {
                    // The map always holds the key, so the bundle gets FromDocHome true whichever
                    // branch runs.
                    HashMap<String, Object> arguments = new HashMap<>();
                    arguments.put("FromDocHome", true);
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("FromDocHome")) {
                        bundle.putBoolean("FromDocHome", (boolean) arguments.get("FromDocHome"));
                    } else {
                        bundle.putBoolean("FromDocHome", true);
                    }
                    controller.navigate(R.id.action_doctorMyAccountFragment_to_docDocUploadsFragment, bundle, null);
                    break;
                }
                case 3: {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_doctorMyAccountFragment_to_doctorRestPasswordFragment2, null, null);
                    break;
                }
                case 4: {
                    // Missing fees are replaced with FeesModel("0", "0", "0") and stored back on
                    // the fragment, so later taps reuse that object.
                    if(fragment.fees == null){
                        fragment.fees = new FeesModel("0", "0", "0");
                    }
                    DocConsultationFragmentArgs2 args = new DocConsultationFragmentArgs2(fragment.fees, null);
                    NavHostFragment.findNavController(fragment).navigate(args);
                    break;
                }
                case 5:{
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_doctorMyAccountFragment_to_addEmailFragment, null, null);
                    break;
                }
            }
        }
    }
}
