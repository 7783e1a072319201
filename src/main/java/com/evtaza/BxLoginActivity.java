package com.evtaza;

import app.loader.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtaza.model.LoginTaskResponse;
import com.evtaza.model.UserAccountModel;

import java.util.ArrayList;

import secure.strings.kit.runtime.core.decode.StringDecoder;

/**
 * Login screen whose logic is native; it receives login results through LoginTaskResponse.
 */
public class BxLoginActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener, LoginTaskResponse {

    FrameLayout messageContainer;
    TextView messageText;
    Button btn_login;
    EditText et_username, et_password;
    TextView mac;

    /**
     * Codes passed as the type argument of showMessage.
     */
    private static final int MESSAGE_TYPE_NORMAL = 0;
    private static final int MESSAGE_TYPE_ERROR = 1;
    private static final int MESSAGE_TYPE_SUCCESS = 2;

    // The native loader has to run before the encoded strings below are decoded.
    static {
        // Must run before the encoded preference keys below are decoded, since static initialisers
        // run top to bottom.
        pro.classes2Init0(0);
    }

    /**
     * All of these static strings are decoded once, at class load, and are public and non-final,
     * so any class can reassign them.
     */
    public static String BX_LOGIN_PREF = StringDecoder.decode("ScKit-56f0e63485798b5006acce5998135a5e", "ScKit-3aef9d972ffe84ef");

    public static String BX_USERNAME = StringDecoder.decode("ScKit-87f7f4bb09f38c3c5dd3e74872819bdc", "ScKit-3aef9d972ffe84ef");
    public static String BX_PASSWORD = StringDecoder.decode("ScIrd-od8p816r2t61f504943ykj92r1217hc4", "ScKit-3aef9d972ffe84ef");
    public static String BX_STATUS = StringDecoder.decode("ScKit-07a180dd6d7ae9e8ee8fc6592fb50453996ac2f609a3ba0c425713b20449f3d2", "ScKit-3aef9d972ffe84ef");
    public static String BX_EXPIRY = StringDecoder.decode("ScKit-5a782ffa9691877d20e46ab0b5ce00a2", "ScKit-3aef9d972ffe84ef");
    public static String BX_IS_TRIAL = StringDecoder.decode("ScKit-4215a964fea7170f1022b678e86d3617", "ScKit-3aef9d972ffe84ef");
    public static String BX_ACTIVE_CONNECTIONS = StringDecoder.decode("ScKit-0d2e89e56ef7d15cac76b80bf5221c47c4e87dbbdcd316f2f8c07354554b82ca", "ScKit-3aef9d972ffe84ef");
    public static String BX_CREATED_AT = StringDecoder.decode("ScKit-29266eb3eaf40835d65ca35e0af6df9a", "ScKit-3aef9d972ffe84ef");
    public static String BX_MAX_CONNECTIONS = StringDecoder.decode("ScKit-8d82db37dd8cbdb6f64ee4ac72c08a72c106626f2ee7709f8871d543d08410aa", "ScKit-3aef9d972ffe84ef");
    public static String BX_AUTH_URL = StringDecoder.decode("ScKit-aa9cdada0c5dd719f5cc830a4c735ee1", "ScKit-3aef9d972ffe84ef");
    public static String BX_AUTO_LOGIN = StringDecoder.decode("ScKit-7fff9abf735bcb6a87daf2ea70ae7477", "ScKit-3aef9d972ffe84ef");


    /**
     * Starts false for every new instance of the screen.
     */
    boolean isAutoLogin = false;

    /**
     * Instance initialiser; it holds the runtime class name, which is a subclass name if this
     * class is extended.
     */
    private String Webnet = getClass().getName();

    private native void WebScreen();

    private native void Ativador();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Static, so it takes the Activity explicitly rather than using this instance.
     */
    public static native void BxClearLoginPref(Activity activity);

    public native void downImage();

    @SuppressLint("HardwareIds")
    public static native String getDeviceId(Context context);

    public native void scaleView(View view, float startScale, float endScale);

    public static native void FullScreenCall(Activity a);

    private native void hideMessageLater();

    private native void showMessage(int type, String message);

    @Override
    public native void onClick(View v);

    @Override
    public native void onFocusChange(View view, boolean focused);

    /**
     * Two onLoginSuccess overloads come from LoginTaskResponse: one takes credentials and a URL,
     * the other takes a list of accounts.
     */
    @Override
    public native void onLoginSuccess(String userlogin, String passwordlogin, String url);

    @Override
    public native void onLoginSuccess(ArrayList<UserAccountModel> list);

    @Override
    public native void onLoginFailed(String response);

    /**
     * Package-private, so the nested Runnable and listener classes in this package can call it.
     */
    native void toggleInputFields(boolean enabled);

}
