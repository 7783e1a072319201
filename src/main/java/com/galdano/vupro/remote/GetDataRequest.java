package com.galdano.vupro.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galdano.vupro.parent.utils.Utils;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** Posts a JSON request off the main thread and hands the JSON answer, or null, to the listener on it. */
public class GetDataRequest {
    public interface OnGetResponseListener {
        void OnGetResponseResult(JSONObject jsonObject, int requestCode);
    }

    private final int requestCode;
    private OnGetResponseListener listener;

    /**
     * The context is not kept; only the request code is, and every answer carries it back.
     */
    public GetDataRequest(Context context, int requestCode) {
        this.requestCode = requestCode;
    }

    public void setOnGetResponseListener(OnGetResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Any failure, from connecting to parsing, gives a null answer, but the listener is still
     * called once, on the main thread. The listener must be set before that call.
     */
    public void getResponse(JSONObject request, String url) {
        new Thread(() -> {
            JSONObject answer = null;
            try {
                HttpURLConnection connection = Utils.open(url);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(request.toString().getBytes(StandardCharsets.UTF_8));
                answer = new JSONObject(new String(Utils.download(connection), StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            JSONObject result = answer;
            new Handler(Looper.getMainLooper()).post(() -> listener.OnGetResponseResult(result, requestCode));
        }).start();
    }
}
