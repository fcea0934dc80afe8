/*
 * The view type is the pool's index for an item's class. onCreateViewHolder fetches the binder by
 * that index, while onBindViewHolder looks it up again by class, so both reach the same binder.
 * Items are held by reference. setItems does not notify, so the caller must call
 * notifyDataSetChanged or a finer notify after changing the list. Subclasses supply the tap
 * handling and the paging.
 */
package com.vallenix.android.aries.dp.common.ui.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemViewBinder;
import app.multitype.MultiTypePool;

import java.util.List;

/**
 * RecyclerView adapter over a list of mixed items: each item's class picks its ItemViewBinder in
 * the MultiTypePool. Row taps go to onItemClick; binding the last row asks for more when
 * enableLoadMore says so.
 */
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MultiTypePool pool;
    private List<Object> items;

    public MultiTypeAdapter(MultiTypePool pool) {
        this.pool = pool;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public abstract void onItemClick(View v, RecyclerView.ViewHolder holder, int position);

    public abstract void loadMore();

    public abstract boolean enableLoadMore();

    @Override
    public int getItemCount() {
        List<Object> list = getItems();
        // A null list counts as empty. getItemViewType and onBindViewHolder dereference it, which
        // RecyclerView does only while the count is positive.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return pool.getClassIndex(getItems().get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = pool.getBinderAt(viewType)
                .onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
        // One listener per holder, set at creation. The position is read at tap time because the
        // holder is reused for other rows.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION occurs when the row was removed or the data changed before the next
            // layout; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // For 5 items, last is 4, so the binder gets isFirst true at position 0 and isLast true at
        // 4.
        int last = getItemCount() - 1;
        pool.getBinder(item.getClass()).bindViewHolder(holder, item, position, position == 0, position == last);
        // Runs each time the last row is bound, including when it scrolls back into view.
        // enableLoadMore must return false while a load is running or at the end, or loadMore
        // repeats.
        if (position == last && enableLoadMore()) {
            loadMore();
        }
    }
}
