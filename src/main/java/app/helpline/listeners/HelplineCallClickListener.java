/*
 * Click handler for a clinic row's call action. It reads the clinic's name and phone list and
 * shows them in a new CallListSheet on the helpline activity.
 */
package app.helpline.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenmelia.drmind.helpline.adapter.HelplineAdapter;
import com.fenmelia.drmind.helpline.view.HelplineActivity;

import app.api.model.ClinicListResponse;
import helpline.contract.HelplineMarker;
import helpline.model.PhoneModel;
import helpline.ui.CallListSheet;

import java.util.ArrayList;
import java.util.Objects;

public final class HelplineCallClickListener implements View.OnClickListener {
    public final HelplineAdapter.ViewHolder holder;
    public final ClinicListResponse.ClinicData item;

    @Override
    public final void onClick(View view) {
        HelplineAdapter.ViewHolder viewHolder = this.holder;
        ClinicListResponse.ClinicData clinicData = this.item;
        HelplineMarker helplineMarker = viewHolder.adapter.listener;
        String name = clinicData.getName();
        ArrayList<PhoneModel> listOfPhone = clinicData.getPhones();
        // The adapter's listener must be a HelplineActivity, or this cast throws
        // ClassCastException. A null listener passes the cast but makes requireNonNull throw
        // NullPointerException.
        FragmentActivity helplineActivity = (HelplineActivity) helplineMarker;
        Objects.requireNonNull(helplineActivity);
        // A new sheet is built on each click, so name and phones are read when the click happens.
        CallListSheet callListSheet = new CallListSheet(name, listOfPhone);
        // Shown through the activity's fragment manager under the tag HELPLINE_CALL_FRAGMENT.
        callListSheet.show(helplineActivity.getSupportFragmentManager(), "HELPLINE_CALL_FRAGMENT");
    }

    public HelplineCallClickListener(HelplineAdapter.ViewHolder viewHolder, ClinicListResponse.ClinicData clinicData) {
        this.holder = viewHolder;
        this.item = clinicData;
    }
}
