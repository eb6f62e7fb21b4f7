package com.garmin.android.fleet.api;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

public class SystemProperties {
    public SystemProperties(Bundle properties) {
        // The bundle is kept by reference, so later changes to it show through getProperty and
        // getPropertyKeys.
        this.properties = properties;
    }

    public String getProperty(final String key) {
        return properties.getString(key);
    }

    public Set<String> getPropertyKeys() {
        // This is a read-only view of the bundle's live key set, not a snapshot.
        return Collections.unmodifiableSet(properties.keySet());
    }

    private Bundle properties;

    public static class FLEET_API_VERSIONS {
        /// The Fleet base API version for 6x0 products.
        public static final int FLEET_6x0_BASE_1 = 1;
        /**
         * The 6x0 versions run from 1 to 6, and the 7x0 versions start at 10. Compare versions
         * numerically, with >=.
         */
        public static final int FLEET_6x0_BASE_2 = 2;
        public static final int FLEET_6x0_BASE_3 = 3;
        public static final int FLEET_6x0_BASE_4 = 4;
        public static final int FLEET_6x0_BASE_5 = 5;
        public static final int FLEET_6x0_BASE_6 = 6;

        /// The Fleet API version for the 7x0 first release.
        public static final int FLEET_7x0_MP = 10;

        /// The Fleet API version for the 7x0 first dot release.
        public static final int FLEET_7x0_DR1 = 20;

        /// The Fleet API version for the 7x0 second dot release.
        public static final int FLEET_7x0_DR2 = 21;

        /// The Fleet API version for the 7x0 third dot release.
        public static final int FLEET_7x0_DR3 = 22;

        /// The Fleet API version for the 7x0 fourth dot release.
        public static final int FLEET_7x0_DR4 = 23;

        /// The Fleet API version for the 7x0 fifth dot release.
        public static final int FLEET_7x0_DR5 = 24;
    }

    public static class MODEL {
        /// The value of the MODEL property for 6x0 products.
        public static final String FLEET_660 = "fleet 660";
        /**
         * The 6x0 model strings contain a space, while the 7x0 ones do not. Compare them exactly.
         */
        public static final String FLEET_670 = "fleet 670";

        /// The value of the MODEL property for 7x0 products.
        public static final String FLEET_770 = "fleet770";
        public static final String FLEET_780 = "fleet780";
        public static final String FLEET_790 = "fleet790";
    }


    /// The Fleet API version code.
    public static final int FLEET_API_VERSION_CODE = FLEET_API_VERSIONS.FLEET_7x0_DR5;

    /// The Fleet API version name.
    public static final String FLEET_API_VERSION_NAME = "2.04";
}
