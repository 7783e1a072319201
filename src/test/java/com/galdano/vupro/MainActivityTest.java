package com.galdano.vupro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.evtaza.BxLoginActivity;
import com.galdano.vupro.parent.helper.PreferenceHelper;
import com.galdano.vupro.parent.parentmodel.AppInfoModel;
import com.galdano.vupro.parent.utils.Utils;
import com.galdano.vupro.xc.activities.XCChangePlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import secure.strings.kit.runtime.core.decode.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends PortalTestBase {
    /**
     * Builds the activity and answers its permission request with no grants, using request code
     * 124, the code the activity asks with.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onRequestPermissionsResult(124, new String[0], new int[0]);
        return activity;
    }

    @Test
    public void startUpOpensLoginAndGivesUpAfterThreeRefusals() throws Exception {
        MainActivity activity = start();
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(startedScreens(activity).contains(BxLoginActivity.class.getName()));
        PreferenceHelper preferences = new PreferenceHelper(activity);
        assertNotNull(preferences.getSharedPreferenceDeviceType());
        // On a first start the subtitle size defaults to 12.
        assertEquals(12, preferences.getSharedPreferenceSubtitleSize());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The panel is asked three times before the toast appears.
        assertEquals(3, activity.getFailed_count());
        assertEquals(StringDecoder.debase("ScKit-cbd3d5b1a54cafbe3732c609fdef2e12dfd0c2b88274c38c811c3a668fc569d5abf940e3beec495518fed7c07ab57ca04015089b9354fa9a76c3cebb11b5cdb5",
                "ScKit-b74be70535c72261"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedAppInfoIsCheckedInsteadOfAskingAgain() throws Exception {
        AppInfoModel saved = new AppInfoModel();
        saved.expiredDate = "2020-01-01";
        saved.price = "9.99";
        // With app info already in the file, start() checks it instead of asking the panel.
        Utils.saveToFile(saved);
        // the check starts with the date format that the hidden string gives, and the stand-in gives the token
        assertThrows(IllegalArgumentException.class, () -> {
            MainActivity activity = start();
            waitFor(() -> activity.getAppInfoModel() != null);
        });
        // The failure comes before any toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensPlaylistsWhileLoadingElseAsksToExit() throws Exception {
        MainActivity activity = start();
        // While the loading image is visible, back opens the playlist screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(XCChangePlaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = start();
        // With the loading image hidden, back asks to exit instead.
        activity.getImage_gif().setVisibility(View.GONE);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOkEndsTheApp(activity);
    }
}
