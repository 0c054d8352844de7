/*
 * Holds a reply callback, an executor and a listener by weak reference, so the record alone does
 * not keep the listener reachable; get may return null once it is collected.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver.Listener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ListenerRecord{

    public final NetworkReply callbackFunction;
    public final WeakReference listenerRef;
    public final Executor executor;
    public ListenerRecord(NetworkReply callbackFunction,Listener listener,Executor executor){
        this.callbackFunction=callbackFunction;
        listenerRef=new WeakReference(listener);
        this.executor=executor;
    }
}
