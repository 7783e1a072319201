package com.evtaza;

import android.util.Base64;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Packs this device's app-info request for the panel and unpacks the panel's data (Base64 of JSON). */
public class BxAppSecurity {
    /**
     * Returns plain JSON, not yet encoded; getJsonData applies the Base64 step.
     */
    public static String getStringData(String deviceId, String version, boolean debug, String deviceType) {
        JsonObject content = new JsonObject();
        content.addProperty("device_id", deviceId);
        content.addProperty("app_version", version);
        content.addProperty("debug", debug);
        content.addProperty("device_type", deviceType);
        return content.toString();
    }

    public static JSONObject getJsonData(String content) {
        // NO_WRAP keeps the Base64 on one line inside the JSON string, so "{}" becomes
        // {"data":"e30="}.
        byte[] data = Base64.encode(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new JSONObject(Collections.singletonMap("data", new String(data, StandardCharsets.UTF_8)));
    }

    public static String getDecodedString(String data) {
        // DEFAULT also accepts line breaks, so wrapped and unwrapped Base64 both decode.
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
