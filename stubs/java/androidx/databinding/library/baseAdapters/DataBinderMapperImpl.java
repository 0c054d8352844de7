package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;

/**
 * Stand-in for the data binding adapters library's DataBinderMapperImpl, which no registry serves
 * (no data binding runtime is served). The app's mapper names it as its one dependency. It maps no
 * layouts: it builds no binding, has no dependencies and knows no tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
