/*
 * Collects a username and password, rejects blank input with a timed error banner, and otherwise
 * locks the inputs and runs BxValidateLoginTask, which reports back through the LoginTaskResponse
 * callbacks. On a credential success it saves the username, password, URL and an auto-login flag
 * in the BX_LOGIN_PREF preferences, then opens MainActivity and finishes. Banners go through
 * showMessage: a 300 ms fade-in, then ShowMessageAnimationListener scales the text back, and 3000
 * ms later HideMessageRunnable fades the banner out and its listener hides it. Focus moving
 * between the three inputs enlarges the focused view by 10 percent.
 */
package com.evtaza;

import app.loader.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ctv.vu.R;
import com.evtaza.model.LoginTaskResponse;
import com.evtaza.model.UserAccountModel;
import com.evtaza.task.BxValidateLoginTask;
import com.galdano.vupro.MainActivity;
import com.galdano.vupro.parent.helper.GetSharedInfo;

import java.util.ArrayList;

import secure.strings.kit.runtime.core.decode.StringDecoder;

/**
 * Login screen; it receives login results through LoginTaskResponse.
 */
public class BxLoginActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener, LoginTaskResponse {

    /**
     * View references are filled in onCreate and are null before it runs.
     */
    FrameLayout messageContainer;
    TextView messageText;
    Button btn_login;
    EditText et_username, et_password;
    TextView mac;

    private static final int MESSAGE_TYPE_NORMAL = 0;
    static final int MESSAGE_TYPE_ERROR = 1;
    static final int MESSAGE_TYPE_SUCCESS = 2;
    /**
     * Indexed by the MESSAGE_TYPE_* values: 0 gives dark gray, 1 red and 2 green, so the types and
     * this array must stay in step.
     */
    static final int[] MESSAGE_COLORS = {Color.DKGRAY, 0xFFC62828, 0xFF2E7D32};

    // The native loader has to run before the encoded strings below are decoded.
    static {
        pro.classes2Init0(0);
    }

    /**
     * Static initializers run in text order, so these keys are decoded only after the loader block
     * above has run.
     */
    public static String BX_LOGIN_PREF = StringDecoder.decode("ScKit-56f0e63485798b5006acce5998135a5e", "ScKit-3aef9d972ffe84ef");

    public static String BX_USERNAME = StringDecoder.decode("ScKit-87f7f4bb09f38c3c5dd3e74872819bdc", "ScKit-3aef9d972ffe84ef");
    public static String BX_PASSWORD = StringDecoder.decode("ScTur-un5m782m9s06c538505knv33v8623mq0", "ScKit-3aef9d972ffe84ef");
    public static String BX_STATUS = StringDecoder.decode("ScKit-07a180dd6d7ae9e8ee8fc6592fb50453996ac2f609a3ba0c425713b20449f3d2", "ScKit-3aef9d972ffe84ef");
    public static String BX_EXPIRY = StringDecoder.decode("ScKit-5a782ffa9691877d20e46ab0b5ce00a2", "ScKit-3aef9d972ffe84ef");
    public static String BX_IS_TRIAL = StringDecoder.decode("ScKit-4215a964fea7170f1022b678e86d3617", "ScKit-3aef9d972ffe84ef");
    public static String BX_ACTIVE_CONNECTIONS = StringDecoder.decode("ScKit-0d2e89e56ef7d15cac76b80bf5221c47c4e87dbbdcd316f2f8c07354554b82ca", "ScKit-3aef9d972ffe84ef");
    public static String BX_CREATED_AT = StringDecoder.decode("ScKit-29266eb3eaf40835d65ca35e0af6df9a", "ScKit-3aef9d972ffe84ef");
    public static String BX_MAX_CONNECTIONS = StringDecoder.decode("ScKit-8d82db37dd8cbdb6f64ee4ac72c08a72c106626f2ee7709f8871d543d08410aa", "ScKit-3aef9d972ffe84ef");
    public static String BX_AUTH_URL = StringDecoder.decode("ScKit-aa9cdada0c5dd719f5cc830a4c735ee1", "ScKit-3aef9d972ffe84ef");
    /**
     * Set to true in the preferences on every credential-based login success.
     */
    public static String BX_AUTO_LOGIN = StringDecoder.decode("ScKit-7fff9abf735bcb6a87daf2ea70ae7477", "ScKit-3aef9d972ffe84ef");


    boolean isAutoLogin = false;

    private String Webnet = getClass().getName();

    private native void WebScreen();

    private native void Ativador();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_login);
        FullScreenCall(this);
        messageContainer = findViewById(R.id.messageContainer);
        messageText = findViewById(R.id.messageText);
        btn_login = findViewById(R.id.btn_login);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        mac = findViewById(R.id.mac);
        // Shows the device's ANDROID_ID so the user can see the identifier for this device.
        mac.setText(getDeviceId(this));
        btn_login.setOnClickListener(this);
        // All three views get the focus listener, but only the login button gets the click
        // listener.
        for (View view : new View[]{et_username, et_password, btn_login}) view.setOnFocusChangeListener(this);
    }

    public static void BxClearLoginPref(Activity activity) {
        // Removes every key in the login preferences file; apply writes in the background and
        // returns at once.
        activity.getSharedPreferences(BX_LOGIN_PREF, MODE_PRIVATE).edit().clear().apply();
    }

    public native void downImage();

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void scaleView(View view, float startScale, float endScale) {
        // Pivots at 0.5 of the view's own width and height, so the view grows or shrinks about its
        // center.
        Animation animation = new ScaleAnimation(startScale, endScale, startScale, endScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter keeps the end scale, so scaleView(v, 1f, 1.1f) leaves v at 110 percent until
        // another animation replaces it.
        animation.setFillAfter(true);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void FullScreenCall(Activity a) {
        // Immersive sticky mode brings the hidden status and navigation bars back only briefly
        // when the user swipes from an edge.
        a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void hideMessageLater() {
        messageContainer.postDelayed(new HideMessageRunnable(this), 3000);
    }

    private void showMessage(int type, String message) {
        messageText.setText(message);
        // type must be 0 to 2, or the MESSAGE_COLORS lookup throws ArrayIndexOutOfBoundsException.
        messageContainer.setBackgroundColor(MESSAGE_COLORS[type]);
        messageContainer.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new ShowMessageAnimationListener(this));
        messageContainer.startAnimation(animation);
        // The hide is scheduled as the fade-in starts, so the banner stays about 3000 ms in total
        // before fading out.
        hideMessageLater();
    }

    @Override
    public void onClick(View v) {
        // The button is the only view with this listener, so this check guards against any other
        // view.
        if (v.getId() != R.id.btn_login) return;
        UserAccountModel account = new UserAccountModel();
        // Trimming means input of only spaces counts as empty and is rejected below.
        account.setUsername(et_username.getText().toString().trim());
        account.setPassword(et_password.getText().toString().trim());
        if (account.getUsername().isEmpty() || account.getPassword().isEmpty()) {
            showMessage(MESSAGE_TYPE_ERROR, GetSharedInfo.getWordModel(this).enter_user_password);
            return;
        }
        // The inputs are disabled before the task starts, so further taps cannot start a second
        // validation while one is running.
        toggleInputFields(false);
        BxValidateLoginTask task = new BxValidateLoginTask();
        // This activity fills both of the first two arguments; it implements LoginTaskResponse, so
        // results come back to the callbacks below.
        task.init(this, this, account);
        task.execute();
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Focus gained scales 1 to 1.1 and focus lost scales 1.1 back to 1, so only the focused
        // view stays enlarged.
        scaleView(view, focused ? 1f : 1.1f, focused ? 1.1f : 1f);
    }

    @Override
    public void onLoginSuccess(String userlogin, String passwordlogin, String url) {
        // commit writes synchronously, so the saved values are stored before MainActivity is
        // started.
        getSharedPreferences(BX_LOGIN_PREF, MODE_PRIVATE).edit().putString(BX_USERNAME, userlogin)
                .putString(BX_PASSWORD, passwordlogin).putString(BX_AUTH_URL, url).putBoolean(BX_AUTO_LOGIN, true).commit();
        // runOnUiThread runs the message at once on the UI thread and otherwise posts it.
        runOnUiThread(new ShowSuccessMessageRunnable(this, GetSharedInfo.getWordModel(this).login_success));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onLoginSuccess(ArrayList<UserAccountModel> list) {
        // A list result goes to CheckUserRunnable on the UI thread instead of saving credentials
        // here.
        runOnUiThread(new CheckUserRunnable(this, list));
    }

    @Override
    public void onLoginFailed(String response) {
        // The failure text from the task becomes the banner message through
        // ShowErrorMessageRunnable.
        runOnUiThread(new ShowErrorMessageRunnable(this, response));
    }

    void toggleInputFields(boolean enabled) {
        et_username.setEnabled(enabled);
        et_password.setEnabled(enabled);
        btn_login.setEnabled(enabled);
    }

}
