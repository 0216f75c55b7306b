/*
 * Produces a fresh random 32-character hex identifier on each call: a random UUID with its four
 * hyphens removed.
 */
package com.car.videoclaim.utils;

import java.util.UUID;

public class UUIDUtil {

    /**
     * A new random device number (Android no longer gives apps the real MAC address). Callers
     * keep it, so one device keeps one number.
     */
    public static String getMacAddress() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
