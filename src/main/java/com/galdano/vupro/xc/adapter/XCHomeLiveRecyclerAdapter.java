package com.galdano.vupro.xc.adapter;

import com.galdano.vupro.parent.adapter.TextListAdapter;
import com.galdano.vupro.parent.parentmodel.EPGChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class XCHomeLiveRecyclerAdapter extends TextListAdapter<EPGChannel> {
    /**
     * Passes the channel list and the three-argument listener unchanged to TextListAdapter.
     */
    public XCHomeLiveRecyclerAdapter(List<EPGChannel> channels, Function3<EPGChannel, Integer, Boolean, Unit> listener) {
        super(channels, listener);
    }
}
