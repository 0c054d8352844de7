package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh listener that reloads a list from its first page.
 */
public interface CompletionListener extends SwipeRefreshLayout.OnRefreshListener {
}
