package com.google.firebase.t;

import f.a_2;

/**
 * Reading the static field loads the class, so a missing class fails here and is caught.
 */
public final class f_2 {
    // Returns the version string of the bundled runtime, or null when its classes are missing
    public static String a() {
        try {
            return a_2.m.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }
}
