package com.galdano.vupro.xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.BxLoginActivity;
import com.galdano.vupro.MainActivity;
import com.galdano.vupro.PortalTestBase;
import com.galdano.vupro.parent.parentmodel.WordModels;
import com.galdano.vupro.parent.remote.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import secure.strings.kit.runtime.core.decode.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class XCHomeActivityTest extends PortalTestBase {
    private final WordModels words = new WordModels();

    @Before
    public void loadPortal() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, 0).edit().putString(BxLoginActivity.BX_AUTH_URL, base)
                .putString(BxLoginActivity.BX_USERNAME, "alice").putString(BxLoginActivity.BX_PASSWORD, "alice-pass").commit();
        main.goToLogin(base + "get.php?username=alice&password=alice-pass", words);
        waitFor(main::isFinishing);
        // Drains the screens the login opened, so later checks start empty.
        startedScreens(main);
    }

    private static XCHomeActivity home() {
        return Robolectric.buildActivity(XCHomeActivity.class).setup().get();
    }

    /**
     * Binds a fresh holder at the position and clicks it, without laying out the grid. It uses
     * view type 0 for every adapter.
     */
    private static void click(RecyclerView grid, int position) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void homeShowsMenuChannelsMoviesTimeAndTheMoviesInfo() throws Exception {
        XCHomeActivity home = home();
        // Seven menu entries: the empty-store test clicks 0 to 5, and the logout test clicks 6.
        assertEquals(7, home.recycler_home.getAdapter().getItemCount());
        // Counts match the store loaded in setup: three channels and two movies.
        assertEquals(3, home.recycler_channels.getAdapter().getItemCount());
        assertEquals(2, home.recycler_movie.getAdapter().getItemCount());
        assertFalse(home.txt_time.getText().toString().isEmpty());
        // The movie's info arrives from the portal asynchronously, so the test waits for it.
        waitFor(() -> home.txt_description.getText().length() > 0);
        assertEquals("Two friends cross the country on foot.", home.txt_description.getText().toString());
        assertEquals("Drama", home.txt_genre.getText().toString());
    }

    @Test
    public void movieThePortalDoesNotKnowShowsNoDescription() throws Exception {
        RealmController store = RealmController.with();
        // Keeps only the second movie, Night Train, which the portal has no info for.
        store.replace(store.getLiveCategories(), store.getMovieCategories(), store.getAllChannels(),
                new ArrayList<>(store.getAllMovies().subList(1, 2)), new ArrayList<>());
        XCHomeActivity home = home();
        waitFor(() -> home.txt_description.getText().length() > 0);
        assertEquals(words.no_description, home.txt_description.getText().toString());
        assertEquals("Night Train", home.txt_name.getText().toString());
    }

    @Test
    public void menuWithAnEmptyStoreShowsToastsOrOpensScreens() {
        RealmController.with().replace(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        XCHomeActivity home = home();
        // With empty lists, positions 0 to 2 show toasts, while 3 to 5 still open screens.
        String[] toasts = {words.no_channels, words.no_movies, words.no_series};
        for (int i = 0; i < toasts.length; i++) {
            click(home.recycler_home, i);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        for (int i = 3; i < 6; i++) click(home.recycler_home, i);
        // The screens are listed in the order their menu items were clicked.
        assertEquals("[" + GaldanoSportsActivity.class.getName() + ", " + XCSearchActivity.class.getName() + ", "
                + XCCatchUpCategoryActivity.class.getName() + "]", startedScreens(home).toString());
        // a menu emptied in place reports a selection with no child
        home.menuRecyclerAdapter.setHomeMenuList(new ArrayList<>());
        // Runs the posted work, so the emptied menu is applied before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.recycler_home.getChildCount());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        XCHomeActivity home = home();
        // Position 6 is logout.
        click(home.recycler_home, 6);
        // Logout removes every key from the login preferences.
        assertTrue(home.getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, 0).getAll().isEmpty());
        assertEquals(BxLoginActivity.class.getName(), startedScreens(home).get(0));
        assertTrue(home.isFinishing());
    }

    @Test
    public void channelAndMovieOpenTheirScreensWithExtras() {
        XCHomeActivity home = home();
        click(home.recycler_channels, 2);
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(XCLiveActivity.class.getName(), live.getComponent().getClassName());
        // Extras are looked up by the decoded key names that the live screen reads.
        assertEquals(1, live.getIntExtra(StringDecoder.decode("ScKit-b2f3bf2b81cb98a4d1977c3fc46953e2", "ScKit-d3ac1aa1683768f8"), -1));
        assertEquals(0, live.getIntExtra(StringDecoder.decode("ScKit-2dfc26619d93fc6b163a33db2dea4c1c", "ScKit-d3ac1aa1683768f8"), -1));
        // The second movie is Night Train, with id 502 and genre Drama.
        click(home.recycler_movie, 1);
        Intent movie = shadowOf(home).getNextStartedActivity();
        assertEquals(XCMovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Night Train", movie.getStringExtra(StringDecoder.decode("ScKit-3ce644e9baed12c101cf30a36d63d2c6", "ScKit-d3ac1aa1683768f8")));
        assertEquals("502", movie.getStringExtra(StringDecoder.decode("ScKit-64ff7de9e5f7c4345dcf33ccc653e94b", "ScKit-d3ac1aa1683768f8")));
        assertEquals("Drama", movie.getStringExtra(StringDecoder.decode("ScKit-bf47a7331068b9e0513acb01d3ed7883", "ScKit-d3ac1aa1683768f8")));
    }

    @Test
    public void buttonsOfferAPlayerShowTheAccountAndReload() throws Exception {
        XCHomeActivity home = home();
        home.btn_play.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(StringDecoder.decode("ScKit-ee476d7dfe0c1feda865f272f2eabd2ee03a10e693ab66ac7945d58ad08bfbb7",
                "ScKit-d3ac1aa1683768f8"), shadowOf(home).getNextStartedActivity().getAction());
        home.btn_account.performClick();
        // The account details appear as a dialog fragment.
        waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        // the saved login is rebuilt with the hidden URL parts, which stay tokens here, so the portal refuses it
        home.btn_reload.performClick();
        waitFor(() -> words.playlist_is_not_working.equals(ShadowToast.getTextOfLatestToast()));
        RealmController store = RealmController.with();
        // Keeps one channel and no series, so the grid count shows whether the home reads the
        // store again.
        store.replace(store.getLiveCategories(), store.getMovieCategories(), store.getAllChannels().subList(0, 1),
                store.getAllMovies(), new ArrayList<>());
        home.doNextTask(true);
        assertEquals(1, home.recycler_channels.getAdapter().getItemCount());
    }

    @Test
    public void backThenOkEndsTheApp() throws Exception {
        XCHomeActivity home = home();
        // Back on the home screen asks to exit, and OK then calls System.exit(0).
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOkEndsTheApp(home);
        // The activity is also finishing after OK.
        assertTrue(home.isFinishing());
    }
}
