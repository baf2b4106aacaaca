package com.google.firebase.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import f.a_2;
import org.junit.Test;

public class VersionLookupTest {
    @Test
    public void lookupGivesTheBundledRuntimeVersion() {
        assertEquals(f.b_2.a().toString(), f_2.a());
        assertTrue(f_2.a().matches("\\d+\\.\\d+\\.\\d+"));
    }

    @Test
    public void componentsOutside0To255AreRejected() {
        assertEquals("255.0.255", new a_2(255, 0, 255).toString());
        assertThrows(IllegalArgumentException.class, () -> new a_2(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, -1, 0));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, 0, 256));
    }

    @Test
    public void versionsOrderByMajorThenMinorThenPatch() {
        assertTrue(new a_2(1, 0, 0).compareTo(new a_2(0, 255, 255)) > 0);
        assertTrue(new a_2(1, 1, 255).compareTo(new a_2(1, 2, 0)) < 0);
        assertTrue(new a_2(1, 2, 4).compareTo(new a_2(1, 2, 3)) > 0);
        assertEquals(0, new a_2(1, 2, 3).compareTo(new a_2(1, 2, 3)));
        assertEquals(new a_2(1, 2, 3), new a_2(1, 2, 3));
        assertEquals(new a_2(1, 2, 3).hashCode(), new a_2(1, 2, 3).hashCode());
        assertNotEquals(new a_2(1, 2, 3), new a_2(3, 2, 1));
    }

    @Test
    public void compareToNullFailsOnTheParameterCheck() {
        NullPointerException error = assertThrows(NullPointerException.class, () -> new a_2(1, 0, 0).compareTo(null));
        assertTrue(error.getMessage().contains("other"));
    }
}
