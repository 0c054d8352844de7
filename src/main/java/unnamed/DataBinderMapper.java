/*
 * Abstract base that maps layout ids and binding tags to ViewDataBinding objects and lists the
 * mappers it depends on.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Maps a module's layouts to their bindings: builds the binding of a view inflated from a layout,
 * names the mappers of the modules it depends on, and gives the layout id of a binding tag (0 when
 * unknown).
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract List<DataBinderMapper> collectDependencies();

    public abstract int getLayoutId(String tag);
}
