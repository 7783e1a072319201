/*
 * An Activity subclass whose methods are all native; loading the class first runs the native
 * loader with argument 7.
 */
package com.evtaza;

import app.loader.pro;

import android.app.Activity;
import android.content.Context;

public class BxApplication extends Activity {

    public static Context context;

    static {
        pro.classes2Init0(7);
    }


    private native void BxLogout();

    public native void onCreate();

    public static native Context a();

}
