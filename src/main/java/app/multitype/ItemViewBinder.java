/*
 * Base for a per-item-type RecyclerView binder. onCreateViewHolder builds a holder, and
 * bindViewHolder fills it with one item, its position, and first/last flags.
 */
package app.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.DLoggerProvider;

import com.vallenix.android.aries.dp.common.service.dlog.DLogger;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Taken from DLoggerProvider when each binder is constructed.
     */
    public DLogger logger = DLoggerProvider.getLogger();

    /**
     * 生成item对应的view
     */
    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * 初始化这个view
     */
    public abstract void bindViewHolder(VH viewHolder, T item, int position, boolean first, boolean last);
}
