/*
 * Moves the selected mark along the channel grid: each new child's item view is marked selected
 * and the view held before it is cleared. A null slot or a null child skips the swap, so the last
 * mark stays in place.
 */
package com.galdano.vupro.xc.activities;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

class ChannelSelectionListener extends OnChildViewHolderSelectedListener {
    View[] previousSelectedView;
    ChannelSelectionListener(View[] selectedView) {
        previousSelectedView= selectedView;
    }
    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);
        if(previousSelectedView[0]!=null && child!=null) {
            previousSelectedView[0].setSelected(false);
            previousSelectedView[0] = child.itemView;
            previousSelectedView[0].setSelected(true);
        }
    }

}
