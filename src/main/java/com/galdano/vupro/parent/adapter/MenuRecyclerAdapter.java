package com.galdano.vupro.parent.adapter;

import com.galdano.vupro.parent.apps.HomeMenu;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class MenuRecyclerAdapter extends TextListAdapter<HomeMenu> {
    public MenuRecyclerAdapter(ArrayList<HomeMenu> homeMenuList, Function3<HomeMenu, Integer, Boolean, Unit> listener) {
        super(homeMenuList, listener);
    }

    public void setHomeMenuList(ArrayList<HomeMenu> homeMenuList) {
        // Swaps in the new list object and redraws every row, since no finer change is known.
        items = homeMenuList;
        notifyDataSetChanged();
    }
}
