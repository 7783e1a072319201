/*
 * Works the same way as mView, but for a background image. It reads old_image1.jpg first, then
 * image1.jpg, from the cache directory, and falls back to the background_gradient drawable when
 * neither exists or loading throws. The static context and view are shared by every instance and
 * replaced by each constructor, so loadImage always paints the last mViewBG constructed.
 */
package com.galdano.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ctv.vu.R;

import java.io.File;

public class mViewBG extends ImageView {
    public static Context mContext;
    /**
     * Shared by all instances; the newest constructor's view wins.
     */
    private static ImageView mImageView;
    public mViewBG(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mViewBG(Context context, AttributeSet attrs, int defStyleAttr) {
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
            File oldFile = new File(cacheDir, "old_image1.jpg");
            File downloadedFile = new File(cacheDir, "image1.jpg");
            if (oldFile.exists()){
                // The old file takes priority even when a newer image1.jpg is present; decodeFile
                // gives null for a file it cannot decode, leaving the view blank.
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                mImageView.setImageBitmap(myBitmap);
            }else if (downloadedFile.exists()){
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(downloadedFile));
                mImageView.setImageBitmap(myBitmap);
            } else {
                mImageView.setImageResource(R.drawable.background_gradient);
            }
        } catch (Exception e) {
            // The gradient also covers failures such as a missing cache directory.
            mImageView.setImageResource(R.drawable.background_gradient);
        }
    }
}
