/*
 * Click handler for a clinic row's email action. It opens a chooser of apps that handle mailto,
 * with the clinic's address filled in as the recipient.
 */
package app.helpline.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmelia.drmind.helpline.adapter.HelplineAdapter;
import com.fenmelia.drmind.helpline.view.HelplineActivity;

import app.api.model.ClinicListResponse;
import helpline.contract.HelplineMarker;

import java.util.Objects;

public final class HelplineEmailClickListener implements View.OnClickListener {
    public final HelplineAdapter.ViewHolder holder;
    public final ClinicListResponse.ClinicData item;

    @Override
    public final void onClick(View view) {
        HelplineAdapter.ViewHolder viewHolder = this.holder;
        ClinicListResponse.ClinicData clinicData = this.item;
        HelplineMarker helplineMarker = viewHolder.adapter.listener;
        String email = clinicData.getEmail();
        // The adapter's listener must be a HelplineActivity. A wrong type fails the cast, and null
        // fails requireNonNull.
        Activity helplineActivity = (HelplineActivity) helplineMarker;
        Objects.requireNonNull(helplineActivity);
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI matches apps that send email. The address goes in
        // EXTRA_EMAIL as a one-item array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        // Wrapping the intent in a chooser shows the list of handlers each time, rather than
        // opening a default app.
        helplineActivity.startActivity(Intent.createChooser(intent, "Choose an Email client"));
    }

    public HelplineEmailClickListener(HelplineAdapter.ViewHolder viewHolder, ClinicListResponse.ClinicData clinicData) {
        this.holder = viewHolder;
        this.item = clinicData;
    }
}
