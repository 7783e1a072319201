package com.galdano.vupro.parent.apps;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.galdano.vupro.parent.helper.PreferenceHelper;
import com.galdano.vupro.parent.parentmodel.CategoryModel;
import com.galdano.vupro.parent.parentmodel.EPGChannel;
import com.galdano.vupro.parent.parentmodel.WordModels;
import com.galdano.vupro.parent.remote.RealmController;
import com.galdano.vupro.parent.utils.Utils;
import com.galdano.vupro.xc.model.MovieModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The screens' base: loads a portal's playlist into the store off the UI thread, then calls doNextTask on it. */
public class BaseActivity extends FragmentActivity {
    /**
     * Volatile because the loader thread and the UI thread both read it.
     */
    private volatile boolean stop;

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /** Called on the UI thread when a load ends, with whether the portal answered with a playlist. */
    public void doNextTask(boolean success) {
    }

    private void load(Callable<Boolean> loader) {
        // Each load clears the flag; setStop(true) later drops that load's store and callback.
        stop = false;
        new Thread(() -> {
            boolean success;
            try {
                success = loader.call();
            } catch (Exception e) {
                // Any exception, network or parse, counts as a failed load.
                success = false;
            }
            boolean result = success;
            runOnUiThread(() -> {
                // Checked on the UI thread, so a stop set before this point suppresses the
                // callback.
                if (!stop) doNextTask(result);
            });
        }).start();
    }

    private boolean store(List<CategoryModel> liveCategories, List<CategoryModel> movieCategories,
                          List<EPGChannel> channels, List<MovieModel> movies, List<MovieModel> series) {
        // When stopped, the store is left untouched, yet true is still returned.
        if (!stop) RealmController.with().replace(liveCategories, movieCategories, channels, movies, series);
        return true;
    }

    private static <T> List<T> list(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Logs in to an XC-style portal with the username and password in url and stores its playlist. */
    public void goToLogin(String url, WordModels wordModels) {
        Uri uri = Uri.parse(url);
        String base = uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
        String user = uri.getQueryParameter("username"), password = uri.getQueryParameter("password");
        // Encoded so characters such as '&' in the credentials cannot break the query.
        String api = base + "player_api.php?username=" + Uri.encode(user) + "&password=" + Uri.encode(password);
        load(() -> {
            // optInt gives 0 when "auth" is absent, so only auth == 1 proceeds; a missing
            // user_info throws and fails the load.
            if (new JSONObject(Utils.getText(api)).getJSONObject("user_info").optInt("auth") != 1) return false;
            List<MovieModel> movies = list(Utils.getText(api + "&action=get_vod_streams"), MovieModel.class);
            for (MovieModel movie : movies) {
                // Play URL is built from the login, e.g. base + "movie/u/p/123.mkv" for stream_id
                // 123 and extension mkv.
                movie.stream_url = base + "movie/" + user + "/" + password + "/" + movie.stream_id + "." + movie.container_extension;
            }
            return store(list(Utils.getText(api + "&action=get_live_categories"), CategoryModel.class),
                    list(Utils.getText(api + "&action=get_vod_categories"), CategoryModel.class),
                    list(Utils.getText(api + "&action=get_live_streams"), EPGChannel.class), movies,
                    list(Utils.getText(api + "&action=get_series"), MovieModel.class));
        });
    }

    /** An XUI link (http://host/playlist/user/password/...) is an XC-style login. */
    public void goToXUILogin(String url, WordModels wordModels) {
        Uri uri = Uri.parse(url);
        List<String> path = uri.getPathSegments();
        goToLogin(uri.getScheme() + "://" + uri.getEncodedAuthority() + "/get.php?username=" + path.get(1)
                + "&password=" + path.get(2), wordModels);
    }

    private static CategoryModel category(String id, String name) {
        CategoryModel category = new CategoryModel();
        category.category_id = id;
        category.category_name = name;
        return category;
    }

    /** Downloads the M3U playlist at url and stores its channels, movies and series. */
    public void reloadM3UData(String url, WordModels wordModels) {
        load(() -> {
            // An empty body still yields one empty line, which then fails the header check.
            String[] lines = Utils.getText(url).split("\r?\n");
            if (!lines[0].trim().startsWith("#EXTM3U")) return false;
            // Linked maps keep categories in first-seen order, one entry per group title.
            Map<String, CategoryModel> liveGroups = new LinkedHashMap<>(), movieGroups = new LinkedHashMap<>();
            List<EPGChannel> channels = new ArrayList<>();
            List<MovieModel> movies = new ArrayList<>(), series = new ArrayList<>();
            Pattern group = Pattern.compile("group-title=\"([^\"]*)\"");
            String info = null;
            for (String line : lines) {
                line = line.trim();
                // An #EXTINF line describes the next URL line; a later #EXTINF replaces an unused
                // one.
                if (line.startsWith("#EXTINF")) {
                    info = line;
                } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                    Matcher matcher = group.matcher(info);
                    // Entries without group-title fall into the category "".
                    String category = matcher.find() ? matcher.group(1) : "";
                    // The display name is everything after the last comma of the #EXTINF line.
                    String name = info.substring(info.lastIndexOf(',') + 1).trim();
                    // The id is the last path segment without its extension, e.g.
                    // ".../movie/u/p/123.mkv" gives "123".
                    String id = line.substring(line.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
                    boolean isMovie = line.contains("/movie/");
                    if (isMovie || line.contains("/series/")) {
                        MovieModel movie = new MovieModel();
                        movie.name = name;
                        movie.stream_id = id;
                        movie.category_id = movie.category_name = category;
                        movie.stream_url = line;
                        (isMovie ? movies : series).add(movie);
                        // Series add no category; only movies and live channels fill their
                        // category lists.
                        if (isMovie) movieGroups.put(category, category(category, category));
                    } else {
                        EPGChannel channel = new EPGChannel();
                        channel.name = name;
                        channel.stream_id = id;
                        channel.category_id = channel.category_name = category;
                        channels.add(channel);
                        liveGroups.put(category, category(category, category));
                    }
                    // Cleared so a URL line without its own #EXTINF is skipped.
                    info = null;
                }
            }
            return store(new ArrayList<>(liveGroups.values()), new ArrayList<>(movieGroups.values()), channels, movies, series);
        });
    }

    private static JSONObject stalker(String portal, String query, String mac, String token) throws Exception {
        HttpURLConnection connection = Utils.open(portal + "?" + query + "&JsHttpRequest=1-xml");
        // The MAC travels as a cookie; after the handshake the token goes in the Authorization
        // header.
        connection.setRequestProperty("Cookie", "mac=" + Uri.encode(mac));
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        return new JSONObject(new String(Utils.download(connection), StandardCharsets.UTF_8));
    }

    /** Logs in to the saved stalker-style portal as userId (a MAC) and stores its genres and channels. */
    public void mac_login(String userId, WordModels wordModels) {
        // A missing saved portal yields a malformed URL, so the load fails instead of running.
        String portal = new PreferenceHelper(this).getSharedPreferenceServerUrl();
        load(() -> {
            // The handshake needs no token and returns the one used by every later call.
            String token = stalker(portal, "type=stb&action=handshake", userId, null).getJSONObject("js").getString("token");
            // Only checked for a "js" object; if it is missing, the call throws and the load
            // fails.
            stalker(portal, "type=stb&action=get_profile", userId, token).getJSONObject("js");
            List<CategoryModel> genres = new ArrayList<>();
            JSONArray js = stalker(portal, "type=itv&action=get_genres", userId, token).getJSONArray("js");
            for (int i = 0; i < js.length(); i++) {
                genres.add(category(js.getJSONObject(i).getString("id"), js.getJSONObject(i).getString("title")));
            }
            List<EPGChannel> channels = new ArrayList<>();
            js = stalker(portal, "type=itv&action=get_all_channels", userId, token).getJSONObject("js").getJSONArray("data");
            for (int i = 0; i < js.length(); i++) {
                EPGChannel channel = new EPGChannel();
                channel.stream_id = js.getJSONObject(i).getString("id");
                channel.name = js.getJSONObject(i).getString("name");
                channel.category_id = js.getJSONObject(i).getString("tv_genre_id");
                channels.add(channel);
            }
            // A stalker-style login stores no movies, series or movie categories.
            return store(genres, new ArrayList<>(), channels, new ArrayList<>(), new ArrayList<>());
        });
    }
}
