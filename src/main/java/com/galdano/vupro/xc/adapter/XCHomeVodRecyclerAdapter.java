package com.galdano.vupro.xc.adapter;

import com.galdano.vupro.parent.adapter.TextListAdapter;
import com.galdano.vupro.xc.model.MovieModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class XCHomeVodRecyclerAdapter extends TextListAdapter<MovieModel> {
    /**
     * Passes the movie list and the three-argument listener unchanged to TextListAdapter.
     */
    public XCHomeVodRecyclerAdapter(List<MovieModel> movies, Function3<MovieModel, Integer, Boolean, Unit> listener) {
        super(movies, listener);
    }
}
