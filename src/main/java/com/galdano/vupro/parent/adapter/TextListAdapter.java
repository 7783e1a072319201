package com.galdano.vupro.parent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctv.vu.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A row of items shown by name; a click hands the item, its position and true to the listener. */
public class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items;
    private final Function3<T, Integer, Boolean, Unit> listener;

    public TextListAdapter(List<T> items, Function3<T, Integer, Boolean, Unit> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        // The layout's root view must be a TextView, because onBindViewHolder casts itemView to
        // one.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(item.toString());
        // Position is captured at bind time, and the third argument is always true.
        holder.itemView.setOnClickListener(v -> listener.invoke(item, position, true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
