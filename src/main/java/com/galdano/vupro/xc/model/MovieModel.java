package com.galdano.vupro.xc.model;

/** A movie, or a series when the store keeps it among the series. */
public class MovieModel {
    public String name;
    public String stream_id;
    public String category_id;
    public String category_name;
    public String container_extension;
    /**
     * Has no getter. Example from the tests: base + "movie/alice/alice-pass/502.mkv", which is the
     * stream id and extension joined by a dot.
     */
    public String stream_url;

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public String toString() {
        return name;
    }
}
