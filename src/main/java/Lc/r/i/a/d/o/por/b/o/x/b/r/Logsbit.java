package Lc.r.i.a.d.o.por.b.o.x.b.r;

import app.loader.pro;

import android.app.Application;
import android.content.Context;

import secure.strings.kit.runtime.core.decode.StringDecoder;

/**
 * Application subclass whose lifecycle callbacks are implemented in native code.
 */
public class Logsbit extends Application {

    // The native loader has to run before the encoded strings below are decoded.
    static {
        // Must stay first in this class so native setup runs before the static fields below are
        // initialised.
        pro.classes2Init0(3);
    }

    public static String fab=StringDecoder.decode("ScKit-759a1a1b8984080220b4a2ff8d6fc14e", "ScKit-caa3b59fbb80dff5");
    public static String dev= StringDecoder.decode("ScKit-d28e01b760b01872aaf7b36612cf6e67e8b34dbc60d781b4efc3258b81757f39", "ScKit-caa3b59fbb80dff5");
    /**
     * Static, so it lives for the whole process; onCreate sets it.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static native Context a();


    public static native String d(final String value);
}
