/*
 * A fragment whose view is the fr_all layout, inflated without attaching it to the container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brademex.madp2.R;

public class AllItemsFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fr_all, container, false);
    }
}
