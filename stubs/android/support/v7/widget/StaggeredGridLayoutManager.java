// Stand-in for the support library's StaggeredGridLayoutManager, which no registry here serves:
// it gives RecyclerView its column count. Only vertical scrolling is laid out.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    /**
     * orientation is ignored here, unlike the real class, which honors it.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount);
    }
}
