package com.galdano.vupro.parent.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;

import com.galdano.vupro.parent.parentmodel.AppInfoModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import Lc.r.i.a.d.o.por.b.o.x.b.r.Logsbit;

public class Utils {
    private static File appInfoFile() {
        return new File(Logsbit.context.getFilesDir(), "app_info");
    }

    /** The app info saved by saveToFile (Base64 of its JSON), or "" when there is none. */
    public static String ReadFile() {
        try {
            return new String(Files.readAllBytes(appInfoFile().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any read error, including a missing file, gives "".
            return "";
        }
    }

    public static void saveToFile(AppInfoModel appInfoModel) {
        byte[] json = new Gson().toJson(appInfoModel).getBytes(StandardCharsets.UTF_8);
        try {
            // DEFAULT Base64 may contain line breaks; decode it with a mode that accepts them.
            Files.write(appInfoFile().toPath(), Base64.encode(json, Base64.DEFAULT));
        } catch (IOException ignored) {
        }
    }

    public static boolean IsAmazonDevice() {
        // Constant first, so a null manufacturer gives false.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean checkIsTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Where the portal address redirects to, or the address itself. */
    public static String getRedirectUrl(String url) {
        try {
            HttpURLConnection connection = open(url);
            // Redirects are not followed, so the Location header of the first answer can be read.
            connection.setInstanceFollowRedirects(false);
            String location = connection.getHeaderField("Location");
            return location == null ? url : new URL(new URL(url), location).toString();
        } catch (IOException e) {
            return url;
        }
    }

    /** The stalker-style portal's API behind a portal address such as http://host/c/. */
    public static String getRealPortal(String url) {
        return url.endsWith(".php") ? url : url.replaceAll("(/c)?/*$", "") + "/portal.php";
    }

    /** A MAC-style id made from the given text, so that the same text always gives the same id. */
    public static String getUserId(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The first three digest bytes become hex after a fixed prefix; %02X prints negative
            // bytes as two digits too.
            return String.format("00:1A:79:%02X:%02X:%02X", d[0], d[1], d[2]);
        } catch (Exception e) {
            // Gives null if the digest cannot be made.
            return null;
        }
    }

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Five seconds to connect and 15 to read, so a dead portal fails the load instead of
        // hanging.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        return connection;
    }

    /** The body of a successful answer; any other answer is an IOException. */
    public static byte[] download(HttpURLConnection connection) throws IOException {
        // Any status other than 200, redirects included, throws with its code and message.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        try (InputStream in = connection.getInputStream()) {
            // The whole body is held in memory.
            return in.readAllBytes();
        }
    }

    public static String getText(String url) throws IOException {
        return new String(download(open(url)), StandardCharsets.UTF_8);
    }
}
