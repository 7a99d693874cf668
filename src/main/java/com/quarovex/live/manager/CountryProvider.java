package com.quarovex.live.manager;

import java.util.Arrays;
import java.util.Locale;

/**
 * Looks countries up by their ISO 3166 two-letter code.
 */
public class CountryProvider {
    private static final CountryProvider INSTANCE = new CountryProvider();

    public static CountryProvider get() {
        return INSTANCE;
    }

    /**
     * Null for a null code or one that names no country.
     */
    public CountryInfo queryByCountryCode(String code) {
        if (code == null) {
            return null;
        }
        String upper = code.trim().toUpperCase(Locale.US);
        if (!Arrays.asList(Locale.getISOCountries()).contains(upper)) {
            return null;
        }
        return new CountryInfo(upper, new Locale("", upper).getDisplayCountry());
    }

    public static class CountryInfo {
        public final String code;
        public final String name;

        public CountryInfo(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
