// Stand-in for the com.cins.gesturelock GestureUtil: compares a drawn pattern with a saved one.
package com.cins.gesturelock.util;

import com.cins.gesturelock.widget.GestureLockView;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class GestureUtil {
    private static final int SALT_LENGTH = 16;

    /** What to keep for the pattern: a random salt, then the pattern's bytes (see a_2.b) hashed with it. */
    public static byte[] seal(List<GestureLockView.Cell> cells) {
        byte[] sealed = new byte[SALT_LENGTH];
        new SecureRandom().nextBytes(sealed);
        byte[] hash = hash(cells, sealed);
        sealed = Arrays.copyOf(sealed, SALT_LENGTH + hash.length);
        System.arraycopy(hash, 0, sealed, SALT_LENGTH, hash.length);
        return sealed;
    }

    /** Whether the pattern is the one that seal gave the saved bytes for. */
    public static boolean matches(List<GestureLockView.Cell> cells, byte[] saved) {
        return saved.length > SALT_LENGTH && MessageDigest.isEqual(hash(cells, Arrays.copyOf(saved, SALT_LENGTH)),
                Arrays.copyOfRange(saved, SALT_LENGTH, saved.length));
    }

    private static byte[] hash(List<GestureLockView.Cell> cells, byte[] salt) {
        byte[] pattern = com.cins.gesturelock.a.a_2.b(cells);
        char[] points = new char[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            points[i] = (char) ('0' + pattern[i]);
        }
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(points, salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
