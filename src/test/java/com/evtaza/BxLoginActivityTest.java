package com.evtaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.galdano.vupro.MainActivity;
import com.galdano.vupro.PortalTestBase;
import com.galdano.vupro.parent.parentmodel.WordModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BxLoginActivityTest extends PortalTestBase {
    /**
     * Types both fields and clicks login. The caller waits for the outcome.
     */
    private BxLoginActivity login(String username, String password) {
        BxLoginActivity activity = Robolectric.buildActivity(BxLoginActivity.class).setup().get();
        activity.et_username.setText(username);
        activity.et_password.setText(password);
        activity.btn_login.performClick();
        return activity;
    }

    /**
     * Waits until the message shows and the button is enabled again. It then checks the text, that
     * the password field is usable again, and that no screen opened.
     */
    private static void assertError(BxLoginActivity activity, String message) throws Exception {
        waitFor(() -> activity.messageContainer.getVisibility() == View.VISIBLE && activity.btn_login.isEnabled());
        assertEquals(message, activity.messageText.getText().toString());
        assertTrue(activity.et_password.isEnabled());
        assertTrue(startedScreens(activity).isEmpty());
    }

    @Test
    public void rightAccountIsSavedAndOpensMain() throws Exception {
        BxLoginActivity activity = login("bob", "bob-pass");
        // The button stays disabled while the login runs.
        assertFalse(activity.btn_login.isEnabled());
        waitFor(activity::isFinishing);
        SharedPreferences saved = activity.getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, 0);
        assertEquals("bob", saved.getString(BxLoginActivity.BX_USERNAME, null));
        assertEquals("bob-pass", saved.getString(BxLoginActivity.BX_PASSWORD, null));
        // The server that accepted the login is saved as the auth URL, here the test base.
        assertEquals(base, saved.getString(BxLoginActivity.BX_AUTH_URL, null));
        assertTrue(saved.getBoolean(BxLoginActivity.BX_AUTO_LOGIN, false));
        assertEquals("Active", saved.getString(BxLoginActivity.BX_STATUS, null));
        assertEquals("1893452400", saved.getString(BxLoginActivity.BX_EXPIRY, null));
        assertEquals("1", saved.getString(BxLoginActivity.BX_IS_TRIAL, null));
        assertEquals("1", saved.getString(BxLoginActivity.BX_MAX_CONNECTIONS, null));
        assertEquals(new WordModels().login_success, activity.messageText.getText().toString());
        assertEquals(MainActivity.class.getName(), startedScreens(activity).get(0));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyTask() throws Exception {
        // A password of only a space counts as empty and is refused before any request.
        assertError(login("alice", " "), new WordModels().enter_user_password);
    }

    @Test
    public void wrongPasswordShowsThePortalsRefusal() throws Exception {
        assertError(login("alice", "wrong"), "Invalid username or password");
    }

    @Test
    public void noAcceptingPortalIsAnError() throws Exception {
        // Points the portal list at a path the server does not serve, so no portal accepts the
        // login.
        System.setProperty("portals.url", base + "missing");
        assertError(login("alice", "alice-pass"), new WordModels().no_portal);
    }
}
