package unnamed;

import java.security.InvalidKeyException;

/**
 * Checks raw key material.
 */
public final class KeyBytes {
    public static final int KEY_SIZE_IN_BYTES = 32;

    private KeyBytes() {
    }

    /** Throws unless the key is exactly 32 bytes long. */
    public static void check(byte[] key) throws InvalidKeyException {
        if (key.length != KEY_SIZE_IN_BYTES) {
            throw new InvalidKeyException("The key length in bytes must be " + KEY_SIZE_IN_BYTES + ".");
        }
    }
}
