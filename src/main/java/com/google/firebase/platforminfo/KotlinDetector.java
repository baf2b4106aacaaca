package com.google.firebase.platforminfo;

import f.KotlinVersion;

/**
 * Reading the static field loads the class, so a missing class fails here and is caught.
 */
public final class KotlinDetector {
    // Returns the version string of the bundled runtime, or null when its classes are missing
    public static String detectVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }
}
