package org.cocos2dx.javascript;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a string with a named MessageDigest algorithm and returns the digest as lower-case hex,
 * through SHA-256 and SHA-512 wrappers.
 */
public class Encrypt {

    /**
     * Returns null for null or empty input, and when the algorithm is unavailable, after printing
     * the stack trace.
     */
    private String SHA(String strSrc, String encName) {
        String result = null;
        if(strSrc != null)
        {
            if(strSrc.length() > 0) {
                MessageDigest md;
                try {
                    md = MessageDigest.getInstance(encName);
                    // getBytes() uses the platform default charset, so non-ASCII input can hash
                    // differently under different charsets.
                    md.update(strSrc.getBytes());
                    byte[] byteBuffer = md.digest();
                    StringBuffer strHexString = new StringBuffer();
                    for (int x = 0; x < byteBuffer.length; x++) {
                        String hex = Integer.toHexString(0xff & byteBuffer[x]);
                        // toHexString drops a leading zero, so byte 0x0a gives "a" and is padded
                        // to "0a", keeping two digits per byte: 64 characters for SHA-256 and 128
                        // for SHA-512.
                        if (hex.length() == 1) {
                            strHexString.append('0');
                        }
                        strHexString.append(hex);
                    }
                    result = strHexString.toString();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public String SHA256(String sha256) {
        return SHA(sha256, "SHA-256");
    }

    public String SHA512(String sha512) {
        return SHA(sha512, "SHA-512");
    }
}
