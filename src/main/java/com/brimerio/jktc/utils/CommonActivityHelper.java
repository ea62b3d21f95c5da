/*
 * Static helper class; both of its methods have empty bodies and do nothing when called.
 */
package com.brimerio.jktc.utils;

public class CommonActivityHelper {

    public static void startH5Protocol() {
    }

    public static void startH5Policy() {
    }
}
