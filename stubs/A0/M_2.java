// androidx RecyclerView.Adapter under its minified name: the adapter hooks the app overrides are called from the real ones.
package A0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2<VH extends p0_2> extends RecyclerView.Adapter<VH> {
    /** mObservable */
    public final Observable a = new Observable();

    /** The adapter's observers: item range changes handed on to the real adapter. */
    public final class Observable {
        /** notifyItemRangeInserted */
        public void d(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        /** notifyItemRangeRemoved */
        public void e(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /** getItemCount (adapters written with the real names override getItemCount instead) */
    public int a() {
        return getItemCount();
    }

    /** getItemId */
    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    /** getItemViewType */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder (adapters written with the real names override onBindViewHolder instead) */
    public void i(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    /** onCreateViewHolder (adapters written with the real names override onCreateViewHolder instead) */
    public VH k(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    /** onDetachedFromRecyclerView */
    public void l(RecyclerView recyclerView) {
    }

    /** onViewRecycled */
    public void p(VH holder) {
    }

    /** notifyDataSetChanged */
    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged */
    public final void e(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemInserted */
    public final void f(int position) {
        notifyItemInserted(position);
    }

    /** notifyItemRemoved */
    public final void g(int position) {
        notifyItemRemoved(position);
    }

    /** registerAdapterDataObserver */
    public final void q(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    /** setHasStableIds */
    public final void r(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    /**
     * In RecyclerView.Adapter this method is abstract. Here it and a() call each other, so a
     * subclass must override one of them.
     */
    @Override
    public int getItemCount() {
        return a();
    }


    @Override
    public long getItemId(int position) {
        return b(position);
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        i(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return k(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        l(recyclerView);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        p(holder);
    }
}
