/*
 * Fragment base that seals the three-argument onCreateView and routes it through two overridable
 * hooks. onCreateView(inflater, container) calls createView by default, and createView returns
 * null by default. Saved state never reaches either hook.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of the home screen's pages. Subclasses build their view in onCreateView(inflater,
 * container) or createView(inflater, container).
 */
public class BaseFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The context of the activity holding this fragment. */
    public final Context getHostContext() {
        return requireContext();
    }
}
