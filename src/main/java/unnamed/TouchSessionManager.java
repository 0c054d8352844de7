/*
 * Groups a touch session's pointers with the listener that receives its replies.
 */
package unnamed;

/**
 * Stand-in for a touch session (SwitchRunnable case 10): its pointers and reply listener.
 */
public class TouchSessionManager {
    public TouchPointer[] touchPointers;
    public RuntimeResponseListener responseListener;
}
