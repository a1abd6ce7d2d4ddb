package app.ui;

import com.hbb20.CCPCountry;

/**
 * Finds the flag drawable of a country from the country picker's country list. countryName may be
 * an ISO name code ("IN"), a phone code ("91" or "+91") or the English country name.
 */
public class CountryFlags {

    public String countryName;

    /** The flag drawable of the country, or 0 when the country is not known. */
    public static int getFlagResId(CountryFlags flag) {
        if (flag == null || flag.countryName == null) {
            return 0;
        }
        String key = flag.countryName.trim();
        if (key.isEmpty()) {
            return 0;
        }
        String phoneCode = key.startsWith("+") ? key.substring(1) : key;
        for (CCPCountry country : CCPCountry.getLibraryMasterCountriesEnglish()) {
            if (key.equalsIgnoreCase(country.getNameCode())
                    || phoneCode.equals(country.getPhoneCode())
                    || key.equalsIgnoreCase(country.getEnglishName())) {
                return country.getFlagID();
            }
        }
        return 0;
    }
}
