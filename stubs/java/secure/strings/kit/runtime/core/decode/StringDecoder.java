package secure.strings.kit.runtime.core.decode;

/**
 * Stand-in for the string hider's runtime, which is not part of this app: each form returns its
 * first argument (the token) unchanged.
 */
public final class StringDecoder {
    public static String decode(String value, String key) {
        return value;
    }

    public static String decrypt(String value, String key) {
        return value;
    }

    public static String debase(String value, String key) {
        return value;
    }
}
