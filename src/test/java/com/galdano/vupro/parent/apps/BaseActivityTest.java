package com.galdano.vupro.parent.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evtaza.BxLoginActivity;
import com.galdano.vupro.MainActivity;
import com.galdano.vupro.PortalTestBase;
import com.galdano.vupro.parent.helper.PreferenceHelper;
import com.galdano.vupro.parent.parentmodel.WordModels;
import com.galdano.vupro.parent.remote.RealmController;
import com.galdano.vupro.xc.activities.XCHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The loaders run behind the subscription check: on a MainActivity whose check is not started. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends PortalTestBase {
    private MainActivity main;

    @Before
    public void emptyStore() {
        // Empties all five lists, so every count starts at zero.
        RealmController.with().replace(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the screens opened on start, so later checks see only what the loader opens.
        startedScreens(main);
    }

    private String loaded() throws Exception {
        // The loaders finish the activity when they are done.
        waitFor(main::isFinishing);
        RealmController store = RealmController.with();
        // Order: live categories, channels, movie categories, movies, series; for example "2 3 1 2
        // 1".
        return store.getLiveCategories().size() + " " + store.getAllEpgChannelSize() + " " + store.getMovieCategories().size()
                + " " + store.getAllMovieModelsSize() + " " + store.getAllSeriesModelsSize();
    }

    @Test
    public void xcLoginStoresThePortalAndOpensHome() throws Exception {
        main.getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, 0).edit().putBoolean(BxLoginActivity.BX_AUTO_LOGIN, true).commit();
        main.goToLogin(base + "get.php?username=alice&password=alice-pass&type=m3u_plus", new WordModels());
        // The portal data gives two live categories, three channels, one movie category, two
        // movies and one series.
        assertEquals("2 3 1 2 1", loaded());
        // A movie URL is the base, the account, then the stream id with its extension.
        assertEquals(base + "movie/alice/alice-pass/502.mkv", RealmController.with().getAllMovies().get(1).stream_url);
        assertEquals(XCHomeActivity.class.getName(), startedScreens(main).get(0));
    }

    @Test
    public void refusedLoginStoresNothingAndOpensLogin() throws Exception {
        main.goToLogin(base + "get.php?username=alice&password=wrong", new WordModels());
        // A refused login leaves every count at zero.
        assertEquals("0 0 0 0 0", loaded());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(BxLoginActivity.class.getName(), startedScreens(main).get(0));
    }

    @Test
    public void m3uPlaylistIsStoredByGroup() throws Exception {
        main.reloadM3UData(base + "get.php?username=bob&password=bob-pass&type=m3u_plus", new WordModels());
        // The playlist's groups become categories, and it yields no series.
        assertEquals("2 3 1 2 0", loaded());
        assertEquals("Sports", RealmController.with().getAllChannels().get(2).getCategory_name());
        assertEquals(BxLoginActivity.class.getName(), startedScreens(main).get(0));
    }

    @Test
    public void stalkerPortalStoresGenresAndChannels() throws Exception {
        new PreferenceHelper(main).setSharedPreferenceServerUrl(base + "portal.php");
        // Logs in by MAC against the portal URL set just above. This yields no movies or series.
        main.mac_login("00:1A:79:00:00:01", null);
        assertEquals("2 3 0 0 0", loaded());
        // The third channel belongs to category 2.
        assertEquals("2", RealmController.with().getAllChannels().get(2).getCategory_id());
    }
}
