package com.galdano.Task;

import android.content.Context;
import android.os.AsyncTask;

import com.galdano.vupro.parent.utils.Utils;

import java.io.File;
import java.nio.file.Files;

/** Downloads the panel's images into the cache files image0.jpg, image1.jpg, ... that mView and mViewBG show. */
public class DownloadImageTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final String[] urls;

    public DownloadImageTask(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The index picks the file name, so url i always lands in image{i}.jpg.
        for (int i = 0; i < urls.length; i++) {
            try {
                byte[] image = Utils.download(Utils.open(urls[i]));
                Files.write(new File(context.getCacheDir(), "image" + i + ".jpg").toPath(), image);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
