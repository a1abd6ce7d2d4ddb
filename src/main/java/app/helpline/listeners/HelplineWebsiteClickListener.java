/*
 * Click handler for a clinic row's website action. It opens the clinic's website with a VIEW
 * intent when the clinic has one.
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

public final class HelplineWebsiteClickListener implements View.OnClickListener {
    public final HelplineAdapter.ViewHolder holder;
    public final ClinicListResponse.ClinicData item;

    @Override
    public final void onClick(View view) {
        HelplineAdapter.ViewHolder viewHolder = this.holder;
        ClinicListResponse.ClinicData clinicData = this.item;
        HelplineMarker helplineMarker = viewHolder.adapter.listener;
        String website = clinicData.getWebsite();
        // The adapter's listener must be a HelplineActivity. A wrong type fails the cast, and null
        // fails requireNonNull even when no website is set.
        Activity helplineActivity = (HelplineActivity) helplineMarker;
        Objects.requireNonNull(helplineActivity);
        // A null or empty website does nothing. Otherwise the string is parsed as is, and
        // startActivity throws ActivityNotFoundException if no installed app handles the URI.
        if (website != null && !website.equals("")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(website));
            helplineActivity.startActivity(intent);
        }
    }

    public HelplineWebsiteClickListener(HelplineAdapter.ViewHolder viewHolder, ClinicListResponse.ClinicData clinicData) {
        this.holder = viewHolder;
        this.item = clinicData;
    }
}
