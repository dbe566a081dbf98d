package recycler;

/**
 * Stand-in for androidx.recyclerview's RecyclerView.LayoutManager, which the build lacks (see
 * ListState): the member OpsUi's computeScrollExtent/Range read, the number of children laid out.
 */
public abstract class ListLayoutManager {
    public abstract int getChildCount();
}
