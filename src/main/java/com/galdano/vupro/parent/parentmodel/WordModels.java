package com.galdano.vupro.parent.parentmodel;

/** The words the screens show; these defaults stand until a translation replaces them. */
public class WordModels {
    /**
     * to_continue ends in a space so the text appended after it reads on directly.
     */
    public String no_playlist_description = "No playlist is set for this device.";
    public String sub_remaining = "Subscription remaining:";
    public String days = "days";
    public String to_add_manage = "To add or manage playlists, visit our website.";
    public String trial_ended = "Trial period ended";
    public String tv_mac_expired = "Subscription expired";
    public String to_continue = "To continue, activate for ";
    public String via_website = "via our website.";
    public String exit = "Exit";
    public String exit_description = "Do you want to exit?";
    public String str_yes = "Yes";
    public String no = "No";
    public String playlist_is_not_working = "Playlist is not working";
    public String no_series = "No series";
    public String no_movies = "No movies";
    public String no_channels = "No channels";
    public String no_epg_avaliable = "No EPG available";
    public String enter_user_password = "Enter username and password";
    public String no_portal = "No portal accepts this account";
    public String login_success = "Login successful";
    public String live_tv = "Live TV";
    public String movies = "Movies";
    public String series = "Series";
    public String catch_up = "Catch up";
    public String search = "Search";
    public String sports = "Sports";
    public String logout = "Logout";
    public String no_description = "No description";
    public String install_player = "Install a video player to play this movie";

    public String getNo_series() {
        return no_series;
    }

    public String getNo_movies() {
        return no_movies;
    }

    public String getNo_channels() {
        return no_channels;
    }

    public String getNo_epg_avaliable() {
        return no_epg_avaliable;
    }
}
