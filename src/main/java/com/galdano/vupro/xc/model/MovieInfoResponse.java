package com.galdano.vupro.xc.model;

/** The portal's answer to get_vod_info. */
public class MovieInfoResponse {
    public Info info;

    public static class Info {
        /**
         * The names follow the portal's JSON keys, releasedate included.
         */
        public String name, genre, duration, releasedate, plot;
    }
}
