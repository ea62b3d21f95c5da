/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.brimerio.jktc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.brimerio.jktc.permission.JPUSH_MESSAGE";
    }
}
