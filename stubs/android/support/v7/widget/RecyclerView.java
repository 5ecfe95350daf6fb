// Stand-in for the support library's RecyclerView, which no registry here serves. It creates and
// binds one holder per item whenever the adapter is set or notified, and lays the cards out in
// the layout manager's columns inside a vertical scroll view. Views are not recycled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout columns;
    private final List<View> items = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columns = new LinearLayout(context);
        addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Does nothing, unlike the real RecyclerView, which records the flag.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        fill();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    /** The item's index in the adapter, or -1 when the view is none of its items. */
    public int getChildAdapterPosition(View child) {
        return items.indexOf(child);
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        columns.removeAllViews();
        items.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        for (int c = 0; c < layoutManager.spanCount; c++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            columns.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewGroup column = (ViewGroup) columns.getChildAt(i % layoutManager.spanCount);
            // Always passes view type 0, unlike the real RecyclerView, which asks the adapter's
            // getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(column, 0);
            adapter.onBindViewHolder(holder, i);
            items.add(holder.itemView);
            column.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }
}
