package recycler;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.recyclerview's RecyclerView.LayoutParams, which the build lacks (see
 * ListState): a list child's margin layout parameters, the type OpsUi's computeScrollExtent/Range
 * cast a child's parameters to.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
