package com.zenbevio.udp.extension.sdk;

/**
 * <p>Localization resource class.</p><br><br>
 */
public final class R {
    /**
     * <p>Disables the instantiation of the class.</p><br><br>
     */
    private R() { }

    /**
     * <p>String-type resource class.</p><br><br>
     */
    public static final class string {
        private string() { }

        public static final int app_name = 2131623987;
    }
}
