package unnamed;

/**
 * Base of the bindings a DataBinderMapper builds for a layout's views.
 */
public abstract class ViewDataBinding {
}
