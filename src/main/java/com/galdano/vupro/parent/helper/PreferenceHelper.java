package com.galdano.vupro.parent.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdano.vupro.parent.parentmodel.AppInfoModel;
import com.google.gson.Gson;

/** The app's own settings, kept in one preference file. */
public class PreferenceHelper {
    /**
     * GetSharedInfo reads this same file, so the name must stay in step.
     */
    static final String PREF = "vupro_pref";
    private final SharedPreferences pref;

    public PreferenceHelper(Context context) {
        pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() writes in the background; a read right after still sees the new value in memory.
        pref.edit().putString(key, value).apply();
    }

    public AppInfoModel getSharedPreferenceAppInfo() {
        // Gives null when no app info was saved.
        return new Gson().fromJson(pref.getString("app_info", null), AppInfoModel.class);
    }

    public void setSharedPreferenceAppInfo(AppInfoModel appInfoModel) {
        put("app_info", new Gson().toJson(appInfoModel));
    }

    public void setSharedPreferenceDeviceID(String deviceId) {
        put("device_id", deviceId);
    }

    public void setSharedPreferenceDeviceKey(String deviceKey) {
        put("device_key", deviceKey);
    }

    public String getSharedPreferenceLanguageCode() {
        return pref.getString("language_code", null);
    }

    public void setSharedPreferenceLanguageCode(String languageCode) {
        put("language_code", languageCode);
    }

    public int getSharedPreferenceSubtitleSize() {
        // Defaults: 0 for subtitle size, "" for portal type, null for the other strings.
        return pref.getInt("subtitle_size", 0);
    }

    public void setSharedPreferenceSubtitleSize(int size) {
        pref.edit().putInt("subtitle_size", size).apply();
    }

    public String getSharedPreferencePortalType() {
        return pref.getString("portal_type", "");
    }

    public void setSharedPreferencePortalType(String portalType) {
        put("portal_type", portalType);
    }

    public String getSharedPreferenceServerUrl() {
        return pref.getString("server_url", null);
    }

    public void setSharedPreferenceServerUrl(String url) {
        put("server_url", url);
    }

    public void setSharedPreferenceMacAddress(String macAddress) {
        put("mac_address", macAddress);
    }

    public void setSharedPreferenceLastPlaylistDate(long date) {
        pref.edit().putLong("last_playlist_date", date).apply();
    }

    public String getSharedPreferenceDeviceType() {
        return pref.getString("device_type", null);
    }

    public void setSharedPreferenceDeviceType(String deviceType) {
        put("device_type", deviceType);
    }
}
