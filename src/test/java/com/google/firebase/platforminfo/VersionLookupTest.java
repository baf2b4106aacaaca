/*
 * Checks the version lookup against the runtime it ships with. The detected string must equal the
 * one KotlinVersionCurrentValue builds and must read as three dotted numbers. Components must lie
 * in 0..255, and ordering, equality and hashing must follow the packed version int.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import f.KotlinVersion;
import f.KotlinVersionCurrentValue;
import org.junit.Test;

public class VersionLookupTest {
    @Test
    public void lookupGivesTheBundledRuntimeVersion() {
        assertEquals(KotlinVersionCurrentValue.get().toString(), KotlinDetector.detectVersion());
        assertTrue(KotlinDetector.detectVersion().matches("\\d+\\.\\d+\\.\\d+"));
    }

    @Test
    public void componentsOutside0To255AreRejected() {
        assertEquals("255.0.255", new KotlinVersion(255, 0, 255).toString());
        assertThrows(IllegalArgumentException.class, () -> new KotlinVersion(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new KotlinVersion(0, -1, 0));
        assertThrows(IllegalArgumentException.class, () -> new KotlinVersion(0, 0, 256));
    }

    @Test
    public void versionsOrderByMajorThenMinorThenPatch() {
        // 1.0.0 packs to 65536 and 0.255.255 packs to 65535, so a higher major wins even against
        // the largest minor and patch.
        assertTrue(new KotlinVersion(1, 0, 0).compareTo(new KotlinVersion(0, 255, 255)) > 0);
        assertTrue(new KotlinVersion(1, 1, 255).compareTo(new KotlinVersion(1, 2, 0)) < 0);
        assertTrue(new KotlinVersion(1, 2, 4).compareTo(new KotlinVersion(1, 2, 3)) > 0);
        assertEquals(0, new KotlinVersion(1, 2, 3).compareTo(new KotlinVersion(1, 2, 3)));
        assertEquals(new KotlinVersion(1, 2, 3), new KotlinVersion(1, 2, 3));
        assertEquals(new KotlinVersion(1, 2, 3).hashCode(), new KotlinVersion(1, 2, 3).hashCode());
        // 1.2.3 packs to 66051 and 3.2.1 packs to 197121, so reversed components are not equal.
        assertNotEquals(new KotlinVersion(1, 2, 3), new KotlinVersion(3, 2, 1));
    }

    @Test
    public void compareToNullFailsOnTheParameterCheck() {
        // Intrinsics.checkNotNullParameter throws before the subtraction is reached, and its
        // message names the parameter, which the next line checks.
        NullPointerException error = assertThrows(NullPointerException.class, () -> new KotlinVersion(1, 0, 0).compareTo(null));
        assertTrue(error.getMessage().contains("other"));
    }
}
