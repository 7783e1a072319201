package com.galdano.vupro.parent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/**
 * Adds nothing to VerticalGridView; the two-argument constructor lets layouts inflate it.
 */
public class LiveVerticalGridView extends VerticalGridView {
    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
