/*
 * An ImageView that sets its own picture while it is being constructed, using images from the
 * app's cache directory. It prefers old_image0.jpg, then image0.jpg, and falls back to the
 * home_logo drawable when neither exists or loading throws. The context and view are kept in
 * static fields that every constructor overwrites, so loadImage on any instance redraws the most
 * recently created view.
 */
package com.galdano.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ctv.vu.R;

import java.io.File;

public class mView extends ImageView {
    public static Context mContext;
    /**
     * Static, so after a second mView is created every instance's loadImage targets that newer
     * view.
     */
    private static ImageView mImageView;
    public mView(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        loadImage();
    }

    public void loadImage() {
        try {
            File cacheDir = mContext.getCacheDir();
            File oldFile = new File(cacheDir, "old_image0.jpg");
            File downloadedFile = new File(cacheDir, "image0.jpg");
            if (oldFile.exists()) {
                // BitmapFactory.decodeFile returns null for an unreadable file, which leaves the
                // view with no image rather than falling back to the logo.
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                mImageView.setImageBitmap(myBitmap);
            } else if (downloadedFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(downloadedFile));
                mImageView.setImageBitmap(myBitmap);
            } else {
                mImageView.setImageResource(R.drawable.home_logo);
            }
        } catch (Exception e) {
            // Any failure, such as a null context, ends at the logo.
            mImageView.setImageResource(R.drawable.home_logo);
        }
    }
}
