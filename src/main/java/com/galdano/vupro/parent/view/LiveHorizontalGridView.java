package com.galdano.vupro.parent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/**
 * Adds nothing to HorizontalGridView; the two-argument constructor lets layouts inflate it.
 */
public class LiveHorizontalGridView extends HorizontalGridView {
    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
