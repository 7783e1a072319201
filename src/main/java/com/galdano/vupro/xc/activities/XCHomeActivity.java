/*
 * Builds the home screen and routes from it. onCreate reads the saved login to assemble BoxBRURL,
 * binds the views, fills the menu, channel and movie rows from RealmController, and starts the
 * clock loop on handler. Screens launched through someActivityResultLauncher report back to
 * handleActivityResult, which rebuilds only the section named in the result. The first stored
 * movie is looked up over Retrofit, and MovieInfoCallback writes the reply into movieInfoResponse
 * before calling setModelInfo or setNoDescriptionData. Reloads go through BaseActivity, and the
 * doNextTask override hides the progress bar and rebuilds the rows.
 */
package com.galdano.vupro.xc.activities;

import secure.strings.kit.runtime.core.decode.StringDecoder;
import app.loader.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ctv.vu.R;
import com.evtaza.BxLoginActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galdano.vupro.parent.adapter.MenuRecyclerAdapter;
import com.galdano.vupro.parent.apps.BaseActivity;
import com.galdano.vupro.parent.apps.HomeMenu;
import com.galdano.vupro.parent.dialogfragment.DescriptionDlgFragment;
import com.galdano.vupro.parent.dialogfragment.ExitDlgFragment;
import com.galdano.vupro.parent.helper.GetSharedInfo;
import com.galdano.vupro.parent.helper.PreferenceHelper;
import com.galdano.vupro.parent.parentmodel.CategoryModel;
import com.galdano.vupro.parent.parentmodel.EPGChannel;
import com.galdano.vupro.parent.parentmodel.WordModels;
import com.galdano.vupro.parent.remote.RealmController;
import com.galdano.vupro.parent.view.LiveHorizontalGridView;
import com.galdano.vupro.parent.view.LiveVerticalGridView;
import com.galdano.vupro.xc.adapter.XCHomeLiveRecyclerAdapter;
import com.galdano.vupro.xc.adapter.XCHomeVodRecyclerAdapter;
import com.galdano.vupro.xc.model.MovieInfoResponse;
import com.galdano.vupro.xc.model.MovieModel;
import com.galdano.vupro.remote.XCApiService;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import pl.droidsonroids.gif.GifImageView;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home screen for the XC portal: the menu, channels and last movies from the store, the shown movie's
 * info, and routes to the other screens; sections reload on return.
 */
public class XCHomeActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener {
    static {
        pro.classes2Init0(1);
    }


    /**
     * Portal address built in onCreate from the saved auth URL, username and password, joined with
     * fixed separators. Only reloadPortal reads it.
     */
    public String BoxBRURL;
    public RoundedImageView image_movie;
    public TextView txt_name, txt_description;
    public ImageButton btn_reload, btn_setting, btn_account;
    public TextView txt_genre, txt_duration, txt_time, txt_year, txt_play;
    public LiveHorizontalGridView recycler_movie;
    public LiveVerticalGridView recycler_channels;
    public RelativeLayout btn_play;
    public TextView txt_fav_channels, txt_last_movie;
    public GifImageView progress_bar;
    public LiveHorizontalGridView recycler_home;
    public XCHomeLiveRecyclerAdapter liveRecyclerAdapter;
    public XCHomeVodRecyclerAdapter vodRecyclerAdapter;
    public MenuRecyclerAdapter menuRecyclerAdapter;
    public ScrollView scrollView;
    public ExitDlgFragment exitDlgFragment;


    /**
     * Either favoriteChannels, when any exist, or every stored channel. It backs
     * liveRecyclerAdapter.
     */
    public List<EPGChannel> homeChannels;
    public RealmResults<EPGChannel> favoriteChannels;
    /**
     * At most ten movies taken from the start of the stored movie list. Index 0 becomes
     * last_watched_movie.
     */
    public List<MovieModel> homeMovies;
    /**
     * Raw list of HomeMenu items, rebuilt by setHomeMenuList. menuRecyclerAdapter receives the new
     * list when a menu-section result arrives.
     */
    public ArrayList homeMenuList;

    /**
     * Live categories, reloaded from the store on every getCategoryPosition call.
     */
    public List<CategoryModel> categoryModels;
    /**
     * First entry of homeMovies, or null when none are stored. It drives the play button and the
     * info panel.
     */
    public MovieModel last_watched_movie;
    /**
     * Set by MovieInfoCallback before it calls setModelInfo, which reads info from it.
     */
    public MovieInfoResponse movieInfoResponse;
    public PreferenceHelper preferenceHelper;
    /**
     * Replaced in onCreate by the stored word model. It supplies the labels, toasts and dialog
     * texts used on this screen.
     */
    public WordModels wordModels = new WordModels();
    /**
     * Position from the last channel-row callback, whether or not that item had focus.
     */
    public int focus_channel_pos = 0;
    /**
     * True when the saved portal type matches a fixed value, ignoring case. It switches category
     * lookups to names, blocks catch-up and picks the M3U reload path.
     */
    public boolean is_m3u = false;
    /**
     * Asks the VLC package to open the URL as video and passes the user agent as an extra. If no
     * activity resolves, it falls through to MX Player with decode mode 2.
     */
    private void externalvlcplayer(String url, String user_agent) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage("org.videolan.vlc");
        intent.putExtra("http-user-agent", user_agent);
        if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
        else externalMXplayer(url, "2", user_agent);
    }
    /**
     * Same hand-off for MX Player. decode is parsed with Byte.parseByte, so a non-numeric string
     * throws NumberFormatException. When MX Player is absent too, the install dialog opens with
     * case 1.
     */
    private void externalMXplayer(String url, String decode, String user_agent) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("decode_mode", Byte.parseByte(decode));
        intent.putExtra("headers", new String[]{"User-Agent", user_agent});
        if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
        else showExternalPlayerDialog(1);
    }
    /**
     * Stream address handed to the external player. playLastMovie sets it just before playMovie.
     */
    public String vod_url = "";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xc_home);
        BxLoginActivity.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        wordModels = GetSharedInfo.getWordModel(this);
        is_m3u = preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(
                StringDecoder.decode("ScKit-f0da8a5f89da65dfff264d3127b564d9", "ScKit-b74be70535c72261"));
        // Missing login keys read as empty strings, so BoxBRURL is still built, just with empty
        // parts.
        SharedPreferences pref = getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, MODE_PRIVATE);
        BoxBRURL = pref.getString(BxLoginActivity.BX_AUTH_URL, "")
                + StringDecoder.decode("ScKit-d86cde752036bb5399eca7b77f4605935811c43ca53cf2e85d3cbafbad9d2e98", "ScKit-dad064c16210eb79")
                + pref.getString(BxLoginActivity.BX_USERNAME, "")
                + StringDecoder.decode("ScKit-8958979a8da7f82c86008dc185c97854", "ScKit-dad064c16210eb79")
                + pref.getString(BxLoginActivity.BX_PASSWORD, "")
                + StringDecoder.decode("ScKit-2d51b6a4929765625eb6b1e39b849db329f4c793203e1142ee8ce2826d4db7d2", "ScKit-dad064c16210eb79");
        // Views must be bound first, because the adapters below attach to grids that initView
        // looks up.
        initView();
        setHomeMenuList();
        menuRecyclerAdapter = new MenuRecyclerAdapter(homeMenuList, this::onHomeMenuClick);
        recycler_home.setAdapter(menuRecyclerAdapter);
        setFavoriteChannels();
        setLastMovies();
        // Posting at once shows the time immediately instead of after the first ten-second delay.
        handler.post(mUpdateTimeRunnable);
    }
    private void initView() {
        image_movie = findViewById(R.id.image_movie);
        txt_name = findViewById(R.id.txt_name);
        txt_description = findViewById(R.id.txt_description);
        btn_reload = findViewById(R.id.btn_reload);
        btn_setting = findViewById(R.id.btn_setting);
        btn_account = findViewById(R.id.btn_account);
        txt_genre = findViewById(R.id.txt_genre);
        txt_duration = findViewById(R.id.txt_duration);
        txt_time = findViewById(R.id.txt_time);
        txt_year = findViewById(R.id.txt_year);
        txt_play = findViewById(R.id.txt_play);
        recycler_movie = findViewById(R.id.recycler_movie);
        recycler_channels = findViewById(R.id.recycler_channels);
        btn_play = findViewById(R.id.btn_play);
        txt_fav_channels = findViewById(R.id.txt_fav_channels);
        txt_last_movie = findViewById(R.id.txt_last_movie);
        progress_bar = findViewById(R.id.progress_bar);
        recycler_home = findViewById(R.id.recycler_home);
        scrollView = findViewById(R.id.scrollView);
        // The four buttons share this activity's click handler and its focus zoom.
        for (View view : new View[]{btn_reload, btn_setting, btn_account, btn_play}) {
            view.setOnClickListener(this);
            view.setOnFocusChangeListener(this);
        }
        // Each listener gets its own one-slot array seeded with its grid. The first selection
        // clears the grid's selected state, and later selections move the mark between item views.
        recycler_home.addOnChildViewHolderSelectedListener(new MenuSelectionListener(new View[]{recycler_home}));
        recycler_movie.addOnChildViewHolderSelectedListener(new MovieSelectionListener(new View[]{recycler_movie}));
        recycler_channels.addOnChildViewHolderSelectedListener(new ChannelSelectionListener(new View[]{recycler_channels}));
    }
    /**
     * Built with no looper argument, so it binds to the looper of the thread that constructs the
     * activity and runs the clock ticks there.
     */
    public Handler handler = new Handler();

    // Refreshes the clock every ten seconds.
    private Runnable mUpdateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTime();
            // Re-posting from inside run keeps the loop going, with one pending callback at a
            // time.
            handler.postDelayed(this, 10000L);
        }
    };
    private void showAccountDlgFragment() {
        SharedPreferences pref = getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, MODE_PRIVATE);
        StringBuilder account = new StringBuilder();
        for (String key : new String[]{BxLoginActivity.BX_STATUS, BxLoginActivity.BX_EXPIRY, BxLoginActivity.BX_IS_TRIAL,
                BxLoginActivity.BX_ACTIVE_CONNECTIONS, BxLoginActivity.BX_MAX_CONNECTIONS, BxLoginActivity.BX_CREATED_AT}) {
            // Each of the six keys becomes one line of the form key, colon, value. A missing key
            // shows an empty value.
            account.append(key).append(": ").append(pref.getString(key, "")).append('\n');
        }
        DescriptionDlgFragment dialog = DescriptionDlgFragment.newInstance(this, pref.getString(BxLoginActivity.BX_USERNAME, ""), account.toString(), 0);
        // Both buttons do nothing, so the dialog only displays the account lines.
        dialog.setButtonClickListener(new DescriptionDlgFragment.ButtonClickListener() {
            @Override
            public void onContinueClick() {
            }

            @Override
            public void onCancelClick() {
            }
        });
        // The username key doubles as the fragment tag.
        dialog.show(getSupportFragmentManager(), BxLoginActivity.BX_USERNAME);
    }
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. Launches whose results should refresh this screen go through it.
     */
    public ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleActivityResult);

    // Reloads the home section that the returning screen names in its result.
    private void handleActivityResult(ActivityResult result) {
        // Canceled results, and results without data, leave every section unchanged.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String section = data.getStringExtra(StringDecoder.decode("ScKit-7c6000205495fa11fd644c8118040a13",
                        "ScKit-5fae4077d059824a")).toLowerCase();
                // This id is the one setHomeMenuList pairs with the live TV label; it rebuilds the
                // channel row.
                if (section.equals(StringDecoder.decode("ScKit-591ac8d70d1c24bc2061c151d2b55dba",
                        "ScKit-5fae4077d059824a"))) {
                    setFavoriteChannels();
                } else if (section.equals(StringDecoder.decode("ScKit-2f04298917f9778616f5fcae88e0cac5",
                        "ScKit-5fae4077d059824a"))) {
                    // ScrollView clamps the negative y, so this scrolls to the top before the
                    // movie row is rebuilt.
                    scrollView.smoothScrollTo(0, -100);
                    setLastMovies();
                } else if (section.equals(StringDecoder.decode("ScKit-1f41011dff6e551db4d516e59c2971a8",
                        "ScKit-5fae4077d059824a"))) {
                    // Hands the rebuilt list to the existing adapter instead of creating a new
                    // one.
                    setHomeMenuList();
                    menuRecyclerAdapter.setHomeMenuList(homeMenuList);
                }
            }
        }
    }
    private void playLastMovie() {
        if (last_watched_movie == null) return;
        vod_url = last_watched_movie.stream_url;
        playMovie();
    }
    private void setHomeMenuList() {
        // Seven id and label pairs, in display order. onHomeMenuClick and handleActivityResult
        // compare against these same ids, so changing an id here means changing it there too.
        String[][] menu = {
                {StringDecoder.decode("ScKit-591ac8d70d1c24bc2061c151d2b55dba", "ScKit-5fae4077d059824a"), wordModels.live_tv}, {StringDecoder.decode("ScKit-8be3cda7fbc94cfab00259943eed3f88", "ScKit-0f7e8fef09993bc5"), wordModels.movies}, {StringDecoder.decode("ScKit-da78ade5bd161218b2c0d7eb2b73a442", "ScKit-0f7e8fef09993bc5"), wordModels.series},
                {StringDecoder.decode("ScKit-c7d34314c1dd3f795197885a69efc7fc", "ScKit-5fae4077d059824a"), wordModels.catch_up}, {StringDecoder.decode("ScKit-bfca857d30635dfa53c9b738d62e679f", "ScKit-0f7e8fef09993bc5"), wordModels.search}, {StringDecoder.decode("ScKit-7a15e710f5b596b8d85b54b02cea67bd", "ScKit-0f7e8fef09993bc5"), wordModels.sports},
                {StringDecoder.decode("ScKit-c2c875e65caeb7d6c085d078d600b3e3", "ScKit-0f7e8fef09993bc5"), wordModels.logout}};
        // A fresh list on each call, so the adapter has to be given it again, as
        // handleActivityResult does.
        homeMenuList = new ArrayList<HomeMenu>();
        for (String[] item : menu) homeMenuList.add(new HomeMenu(item[0], item[1]));
    }
    private void setLastMovies() {
        homeMovies = getHomeMovies();
        // A new adapter on each call replaces the row's previous contents.
        vodRecyclerAdapter = new XCHomeVodRecyclerAdapter(homeMovies, this::onMovieClick);
        recycler_movie.setAdapter(vodRecyclerAdapter);
        // An empty store clears the panel instead of starting a request: zero movies leads to
        // setNoDescriptionData with an empty name.
        last_watched_movie = homeMovies.isEmpty() ? null : homeMovies.get(0);
        if (last_watched_movie == null) setNoDescriptionData();
        else getMovieInfo();
    }
    private void setFavoriteChannels() {
        favoriteChannels = RealmController.with().getFavoriteChannels();
        // Favorites win when at least one exists; otherwise every stored channel is shown.
        // isHasFavoriteCategory reads favoriteChannels, so the line above must run first.
        homeChannels = isHasFavoriteCategory() ? favoriteChannels : RealmController.with().getAllChannels();
        liveRecyclerAdapter = new XCHomeLiveRecyclerAdapter(homeChannels, this::onChannelClick);
        recycler_channels.setAdapter(liveRecyclerAdapter);
    }
    private List<MovieModel> getHomeMovies() {
        List<MovieModel> movies = RealmController.with().getAllMovies();
        // Keeps at most the first ten: 3 stored movies give 3, and 25 give the first 10.
        return new ArrayList<>(movies.subList(0, Math.min(10, movies.size())));
    }
    private void updateTime() {
        // Formats the current time in the device's 12- or 24-hour style.
        txt_time.setText(android.text.format.DateFormat.getTimeFormat(this).format(new Date()));
    }
    public void onClick(View v) {
        // Compares views by identity. Clicks from any other registered view match no branch and do
        // nothing.
        if (v == btn_play) playLastMovie();
        else if (v == btn_reload) reloadPortal();
        else if (v == btn_account) showAccountDlgFragment();
    }

    /**
     * Acts only when has_focus is true; the menu id then picks the target screen. Returns null as
     * the Unit result that the adapter's callback type declares.
     */
    private Unit onHomeMenuClick(HomeMenu homeMenu, Integer position, Boolean has_focus) {
        if (has_focus) {
            String id = homeMenu.getId();
            if (id.equals(StringDecoder.decode("ScKit-bfca857d30635dfa53c9b738d62e679f",
                    "ScKit-0f7e8fef09993bc5"))) {
                startActivity(new Intent(this, XCSearchActivity.class));
            } else if (id.equals(StringDecoder.decode("ScKit-da78ade5bd161218b2c0d7eb2b73a442",
                    "ScKit-0f7e8fef09993bc5"))) {
                // Series, movies and live TV open only when the store holds some; otherwise a
                // toast tells the user.
                if (RealmController.with().getAllSeriesModelsSize() > 0) {
                    startActivity(new Intent(this, XCSeriesActivity.class));
                } else {
                    Toast.makeText(this, wordModels.getNo_series(), Toast.LENGTH_SHORT).show();
                }
            } else if (id.equals(StringDecoder.decode("ScKit-7a15e710f5b596b8d85b54b02cea67bd",
                    "ScKit-0f7e8fef09993bc5"))) {
                startActivity(new Intent(this, GaldanoSportsActivity.class));
            } else if (id.equals(StringDecoder.decode("ScKit-8be3cda7fbc94cfab00259943eed3f88",
                    "ScKit-0f7e8fef09993bc5"))) {
                if (RealmController.with().getAllMovieModelsSize() > 0) {
                    Intent intent = new Intent(this, XCMovieActivity.class);
                    // Movies open through the launcher so that a returned section name can refresh
                    // this screen.
                    someActivityResultLauncher.launch(intent);
                } else {
                    Toast.makeText(this, wordModels.getNo_movies(), Toast.LENGTH_SHORT).show();
                }
            } else if (id.equals(StringDecoder.decode("ScKit-c2c875e65caeb7d6c085d078d600b3e3",
                    "ScKit-0f7e8fef09993bc5"))) {
                // Clears the saved login and returns to the login screen.
                setStop(true);
                SharedPreferences pref = getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, MODE_PRIVATE);
                // commit writes synchronously, so the cleared file is stored before the login
                // screen starts.
                pref.edit().clear().commit();
                Toast.makeText(this,
                        StringDecoder.decode("ScKit-9fb0ca84b187cd9e79caa6a4fcde8226109d5abdb51600e7a1893da1c5acc873",
                        "ScKit-0f7e8fef09993bc5"), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, BxLoginActivity.class);
                // CLEAR_TOP removes activities above an existing login screen in the task, and
                // finish then closes this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(StringDecoder.decode("ScKit-de5bcf8840704ae798b54a3436814b34",
                        "ScKit-0f7e8fef09993bc5"), true);
                startActivity(intent);
                finish();
            } else if (id.equals(StringDecoder.decode("ScKit-591ac8d70d1c24bc2061c151d2b55dba",
                    "ScKit-5fae4077d059824a"))) {
                if (RealmController.with().getAllEpgChannelSize() > 0) {
                    Intent intent = new Intent(this, XCLiveActivity.class);
                    intent.putExtra(StringDecoder.decode("ScKit-494df761ef88b2680785fd9b737a68d0",
                            "ScKit-0f7e8fef09993bc5"), -1);
                    someActivityResultLauncher.launch(intent);
                } else {
                    Toast.makeText(this, wordModels.getNo_channels(), Toast.LENGTH_SHORT).show();
                }
            } else if (id.equals(StringDecoder.decode("ScKit-c7d34314c1dd3f795197885a69efc7fc",
                    "ScKit-5fae4077d059824a"))) {
                // Catch-up is refused for M3U portals with a toast.
                if (!is_m3u) {
                    startActivity(new Intent(this, XCCatchUpCategoryActivity.class));
                } else {
                    Toast.makeText(this, wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        return null;
    }

    /**
     * Opens the info screen for the focused movie with its name, stream id and category name. M3U
     * portals take the name stored on the model; others resolve it from category_id, and an
     * unknown id gives an empty string.
     */
    private Unit onMovieClick(MovieModel model, Integer pos, Boolean has_focus) {
        if (has_focus) {
            Intent intent = new Intent(this, XCMovieInfoActivity.class);
            intent.putExtra(StringDecoder.decode("ScKit-3ce644e9baed12c101cf30a36d63d2c6",
                    "ScKit-d3ac1aa1683768f8"), model.getName());
            intent.putExtra(StringDecoder.decode("ScKit-64ff7de9e5f7c4345dcf33ccc653e94b",
                    "ScKit-d3ac1aa1683768f8"), model.getStream_id());
            String categoryKey = StringDecoder.decode("ScKit-bf47a7331068b9e0513acb01d3ed7883",
                    "ScKit-d3ac1aa1683768f8");
            if (is_m3u) {
                intent.putExtra(categoryKey, model.getCategory_name());
            } else {
                intent.putExtra(categoryKey, getMovieCategoryName(model.getCategory_id()));
            }
            someActivityResultLauncher.launch(intent);
        }
        return null;
    }
    /**
     * Reads the favoriteChannels field, so the result reflects the last setFavoriteChannels call.
     */
    private boolean isHasFavoriteCategory() {
        return !favoriteChannels.isEmpty();
    }
    /**
     * Returns the index of the live category that matches by name on M3U portals, or by id
     * otherwise. No match returns 0, the first category.
     */
    private int  getCategoryPosition(String category_name, String category_id) {
        categoryModels = RealmController.with().getLiveCategories();
        for (int i = 0; i < categoryModels.size(); i++) {
            CategoryModel category = categoryModels.get(i);
            if (is_m3u ? category.getCategory_name().equals(category_name) : category.getCategory_id().equals(category_id)) return i;
        }
        return 0;
    }
    /**
     * Counts only channels of the given category, in stored order. If the target is that
     * category's third channel, it returns 2 even when channels of other categories sit between
     * them. No match returns 0.
     */
    private int  getChannelPosition(int category_position, String channel_name) {
        String category_id = RealmController.with().getLiveCategories().get(category_position).getCategory_id();
        int position = 0;
        for (EPGChannel channel : RealmController.with().getAllChannels()) {
            if (!category_id.equals(channel.getCategory_id())) continue;
            if (channel.getName().equals(channel_name)) return position;
            position++;
        }
        return 0;
    }

    private Unit onChannelClick(EPGChannel epgModel, Integer pos, Boolean has_focus) {
        // Stored before the focus check, so it follows every callback.
        focus_channel_pos = pos;
        if (has_focus) {
            boolean hasFavoriteCategory = isHasFavoriteCategory();
            String positionKey = StringDecoder.decode("ScKit-2dfc26619d93fc6b163a33db2dea4c1c",
                    "ScKit-d3ac1aa1683768f8");
            String categoryKey = StringDecoder.decode("ScKit-b2f3bf2b81cb98a4d1977c3fc46953e2",
                    "ScKit-d3ac1aa1683768f8");
            // With favorites, the row lists favorites, so its position is passed unchanged
            // alongside the constant 2. Without favorites, the row lists all channels, so both
            // positions are computed against the live categories.
            if (hasFavoriteCategory) {
                Intent intent = new Intent(this, XCLiveActivity.class);
                intent.putExtra(categoryKey, 2);
                intent.putExtra(positionKey, pos);
                someActivityResultLauncher.launch(intent);
            } else {
                Intent intent = new Intent(this, XCLiveActivity.class);
                intent.putExtra(categoryKey, getCategoryPosition(epgModel.getCategory_name(), epgModel.getCategory_id()));
                // getCategoryPosition runs a second time here, so categoryModels is reloaded
                // again.
                intent.putExtra(positionKey,
                        getChannelPosition(getCategoryPosition(epgModel.getCategory_name(), epgModel.getCategory_id()),
                        epgModel.getName()));
                someActivityResultLauncher.launch(intent);
            }
        }
        return null;
    }
    private void playMovie() {
        // The system http.agent property becomes the user agent for the external players.
        externalvlcplayer(vod_url, System.getProperty("http.agent"));
    }
    private String getMovieCategoryName(String category_id) {
        // Linear scan of the movie categories. No match returns an empty string.
        for (CategoryModel category : RealmController.with().getMovieCategories()) {
            if (category.getCategory_id().equals(category_id)) return category.getCategory_name();
        }
        return "";
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused buttons grow to 110% and return to 100% when focus leaves.
        v.setScaleX(hasFocus ? 1.1f : 1f);
        v.setScaleY(hasFocus ? 1.1f : 1f);
    }

    private void getMovieInfo() {
        SharedPreferences pref = getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, MODE_PRIVATE);
        try {
            // Builds a new Retrofit client on each call from the saved auth URL. Retrofit's
            // baseUrl throws IllegalArgumentException for an empty or malformed URL, or one not
            // ending in a slash, and that case falls back to the empty panel. The reply arrives in
            // MovieInfoCallback.
            new Retrofit.Builder().baseUrl(pref.getString(BxLoginActivity.BX_AUTH_URL, ""))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(XCApiService.class)
                    .getMovieInfo(pref.getString(BxLoginActivity.BX_USERNAME, ""), pref.getString(BxLoginActivity.BX_PASSWORD, ""),
                            last_watched_movie.getStream_id())
                    .enqueue(new MovieInfoCallback(this));
        } catch (IllegalArgumentException e) {
            setNoDescriptionData();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on key-down and opens the exit dialog. Its key-up and all other keys go
        // through normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showExitDlgFragment();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void showExternalPlayerDialog(int external_var) {
        // external_var picks the page opened on OK; cancel only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(wordModels.install_player)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onExternalPlayerChosen(external_var, dialog, which))
                .setNegativeButton(android.R.string.cancel, XCHomeActivity::onExternalPlayerCancelled).show();
    }
    private void onExternalPlayerChosen(int external_var, DialogInterface dialog, int which) {
        String action = StringDecoder.decode("ScKit-ee476d7dfe0c1feda865f272f2eabd2ee03a10e693ab66ac7945d58ad08bfbb7",
                "ScKit-d3ac1aa1683768f8");
        Intent intent = null;
        switch (external_var){
            // Case 1 is the value externalMXplayer passes after neither player resolved.
            case 1:
                intent = new Intent(action)
                        .setData(Uri.parse(StringDecoder.decode("ScKit-0db348d703d54179b2ce46af2c8424d56deae2e48ff3997f4e436f249c2231029458e0b3a8bab22d4cf7321c96cf905aa3b9f9638e6e9bd4b48e389d5422f00281cd3f765e478bca39694b9c734ce7c7",
                        "ScKit-d3ac1aa1683768f8")));
                break;
            case 2:
                intent = new Intent(action)
                        .setData(Uri.parse(StringDecoder.decode("ScKit-0db348d703d54179b2ce46af2c8424d56deae2e48ff3997f4e436f249c223102becac9fab1e0c858da325e506ca49da8c9ca496d890abfff37d123430b21c64e4eba3e1bd52294d03c8137e40a844ab7",
                        "ScKit-d3ac1aa1683768f8")));
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    private static void onExternalPlayerCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void showExitDlgFragment() {
        // A new fragment on each back press, with OK wired to ExitClickListener.
        exitDlgFragment = ExitDlgFragment.newInstance(wordModels.exit, wordModels.exit_description, wordModels.str_yes, wordModels.no);
        exitDlgFragment.setOkButtonClickListener(new ExitClickListener(this));
        exitDlgFragment.show(getSupportFragmentManager(), StringDecoder.decode("ScKit-6fcd2ad49bff27b20c75684d90c8772f", "ScKit-5829be9c35a628af"));
    }
    private void reloadPortal() {
        // The progress bar shown here is hidden again by doNextTask. The portal type picks the M3U
        // reload or the login path, and both receive BoxBRURL.
        progress_bar.setVisibility(View.VISIBLE);
        if (is_m3u) reloadM3UData(BoxBRURL, wordModels);
        else goToLogin(BoxBRURL, wordModels);
    }
    final void setModelInfo() {
        // Copies the reply's info fields straight into the panel. A null info throws here, which
        // MovieInfoCallback turns into setNoDescriptionData.
        MovieInfoResponse.Info info = movieInfoResponse.info;
        txt_name.setText(info.name);
        txt_genre.setText(info.genre);
        txt_duration.setText(info.duration);
        txt_year.setText(info.releasedate);
        txt_description.setText(info.plot);
    }
    final void setNoDescriptionData() {
        // Keeps the movie name when one is known, clears the other fields and shows the
        // no-description text.
        txt_name.setText(last_watched_movie == null ? "" : last_watched_movie.getName());
        txt_genre.setText("");
        txt_duration.setText("");
        txt_year.setText("");
        txt_description.setText(wordModels.no_description);
    }

    @Override
    public final void doNextTask(boolean isNeedToInit) {
        progress_bar.setVisibility(View.GONE);
        // true rebuilds the channel and movie rows from the store; false keeps the old rows and
        // shows a toast.
        if (isNeedToInit) {
            setFavoriteChannels();
            setLastMovies();
        } else {
            Toast.makeText(this, wordModels.playlist_is_not_working, Toast.LENGTH_SHORT).show();
        }
    }


}
