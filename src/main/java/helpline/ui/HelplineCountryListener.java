/*
 * Country-change listener for a CountryCodePicker that holds the helpline activity passed in at
 * construction.
 */
package helpline.ui;

import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.helpline.view.HelplineActivity;

public final class HelplineCountryListener implements CountryCodePicker.OnCountryChangeListener { public final HelplineActivity activity;

public HelplineCountryListener(HelplineActivity activity) {
    this.activity = activity;
}

@Override
public void onCountrySelected() {
}
}
