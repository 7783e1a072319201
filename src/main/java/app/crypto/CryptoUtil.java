/*
 * Decodes the ALGORITHM value once at class load, after the native loader call, and declares two
 * native methods, dbx and hStBa, whose work runs outside Java.
 */
package app.crypto;

import app.loader.pro;

import secure.strings.kit.runtime.core.decode.StringDecoder;

public class CryptoUtil {
    private static String ALGORITHM;

    static {
        pro.classesInit0(3);
        ALGORITHM=StringDecoder.decode("ScKit-2f25d4bd8e2858818126db6413d18dc9c61a0e7023ea8f1b07653044cc3ab394", "ScKit-508985b025b47964");
    }

    public static native String dbx(String data) throws Exception;


    public static native byte[] hStBa(String s);

}
