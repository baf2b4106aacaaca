/*
 * Checks that Encrypt gives the expected SHA-256 and SHA-512 digests of "abc" as lowercase hex,
 * and null rather than a digest for null or empty input.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EncryptTest {
    @Test
    public void digestsAreLowercaseHexAndEmptyInputGivesNull() {
        Encrypt encrypt = new Encrypt();
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", encrypt.SHA256("abc"));
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", encrypt.SHA512("abc"));
        assertNull(encrypt.SHA256(null));
        assertNull(encrypt.SHA512(""));
    }
}
