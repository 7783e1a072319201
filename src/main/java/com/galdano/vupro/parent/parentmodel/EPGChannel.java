package com.galdano.vupro.parent.parentmodel;

/** A live channel. */
public class EPGChannel {
    public String name;
    public String stream_id;
    public String category_id;
    public String category_name;
    public boolean is_favorite;

    public String getName() {
        return name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public String toString() {
        // Lists that show a channel display its name.
        return name;
    }
}
