package util;

/**
 * Switch-map of the verification status enum: maps a status (ordinal + 1) to the branch index of
 * MainActivity.onVPNVerificationFailed (0 = not verified, 1 = still verifying).
 */
public final class EnumUtils {
    private EnumUtils() {
    }

    public static int ordinal(int status) {
        return status - 1;
    }
}
