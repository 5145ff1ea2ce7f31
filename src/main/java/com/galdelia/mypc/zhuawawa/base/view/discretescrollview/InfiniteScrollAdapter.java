package com.galdelia.mypc.zhuawawa.base.view.discretescrollview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter so the list scrolls endlessly both ways. Adapter positions run over
 * 0..Integer.MAX_VALUE-1; position {@link #CENTER} (Integer.MAX_VALUE / 2) is real item 0, and
 * {@link #getRealPosition} maps any adapter position back into the wrapped data set.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;
    /** Until a position is set, the list opens on real item 0 with room to scroll both ways. */
    private int pendingPosition = CENTER;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(
            @NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> adapter) {
        wrapped = adapter;
        // Changes announced by the wrapped adapter are passed on as a full refresh.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
        if (pendingPosition != RecyclerView.NO_POSITION) {
            rv.scrollToPosition(pendingPosition);
            pendingPosition = RecyclerView.NO_POSITION;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        recyclerView = null;
        super.onDetachedFromRecyclerView(rv);
    }

    /**
     * Moves the attached list to the adapter position (e.g. CENTER + 2 for real item 2). Before the
     * adapter is attached, the position is kept and applied on attach.
     */
    public void setPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        } else {
            pendingPosition = position;
        }
    }

    /**
     * The wrapped data index of an adapter position; the position itself when the data set is
     * empty.
     */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        if (count == 0) return position;
        int real = (position - CENTER) % count;
        return real < 0 ? real + count : real;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
