package com.galdano.vupro.parent.parentmodel;

import java.util.ArrayList;
import java.util.List;

/** This device's app info as the panel sends it: its playlists and its subscription. */
public class AppInfoModel {
    public String mac_address;
    public String device_key;
    public String expiredDate;
    public String price;
    public int is_trial;
    /**
     * Starts empty, not null.
     */
    public List<UrlModel> result = new ArrayList<>();

    public static class UrlModel {
        public String type;
    }
}
