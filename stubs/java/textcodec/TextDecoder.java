package textcodec;

/** Stand-in for the text hider's runtime, which is not part of this app: returns its argument unchanged. */
public final class TextDecoder {
    public static String decode(String value) {
        return value;
    }
}
