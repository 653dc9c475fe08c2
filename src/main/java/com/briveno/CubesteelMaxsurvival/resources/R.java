package com.briveno.CubesteelMaxsurvival.resources;

/**
 * Class to hold R values.
 */
public final class R {
    private R() {
        // prevent class instantiation
    }

    public static final class xml {
        public static final int network_security_config = 2131820544;

        private xml() {
            // prevent class instantiation
        }

    }
}
