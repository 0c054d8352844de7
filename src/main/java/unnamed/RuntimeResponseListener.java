/*
 * Two untyped fields, so callers cast them back to whatever they stored.
 */
package unnamed;

/**
 * Stand-in for a touch session's reply listener (SwitchRunnable case 10): what it holds and its
 * callback, both dropped when the session ends.
 */
public class RuntimeResponseListener {
    public Object disposable;
    public Object callback;
}
