package com.galdano.vupro.parent.remote;

import com.galdano.vupro.parent.parentmodel.CategoryModel;
import com.galdano.vupro.parent.parentmodel.EPGChannel;
import com.galdano.vupro.xc.model.MovieModel;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;

/** The app's one store of the loaded portal, kept in memory. */
public class RealmController {
    /**
     * One shared instance for the whole app; with() always returns it.
     */
    private static final RealmController instance = new RealmController();
    private List<CategoryModel> liveCategories = new ArrayList<>(), movieCategories = new ArrayList<>();
    private List<EPGChannel> channels = new ArrayList<>();
    private List<MovieModel> movies = new ArrayList<>(), series = new ArrayList<>();

    public static RealmController with() {
        return instance;
    }

    /** Replaces the whole store with a newly loaded portal. */
    public synchronized void replace(List<CategoryModel> liveCategories, List<CategoryModel> movieCategories,
                                     List<EPGChannel> channels, List<MovieModel> movies, List<MovieModel> series) {
        // The given lists are kept as they are, not copied, so callers must not change them
        // afterwards.
        this.liveCategories = liveCategories;
        this.movieCategories = movieCategories;
        this.channels = channels;
        this.movies = movies;
        this.series = series;
    }

    /**
     * Synchronized so readers never see a half-finished replace.
     */
    public synchronized int getAllEpgChannelSize() {
        return channels.size();
    }

    public synchronized int getAllMovieModelsSize() {
        return movies.size();
    }

    public synchronized int getAllSeriesModelsSize() {
        return series.size();
    }

    public synchronized List<EPGChannel> getAllChannels() {
        // Returns the stored list itself; a later replace swaps in a new list rather than changing
        // this one.
        return channels;
    }

    public synchronized List<MovieModel> getAllMovies() {
        return movies;
    }

    public synchronized List<CategoryModel> getLiveCategories() {
        return liveCategories;
    }

    public synchronized List<CategoryModel> getMovieCategories() {
        return movieCategories;
    }

    public synchronized RealmResults<EPGChannel> getFavoriteChannels() {
        // A new list on each call, holding only channels flagged favorite.
        RealmResults<EPGChannel> favorites = new RealmResults<>();
        for (EPGChannel channel : channels) {
            if (channel.is_favorite) favorites.add(channel);
        }
        return favorites;
    }
}
