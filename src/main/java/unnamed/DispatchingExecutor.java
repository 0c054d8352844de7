package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Kinds 0 and 1 need a Handler target, and any other kind needs an PlayerThreadHandler. A mismatch
 * throws ClassCastException only when execute runs, not at construction.
 */
public final class DispatchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DispatchingExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
            case 1:
                ((Handler) object).post(runnable);
                return;
            default:
                ((PlayerThreadHandler) object).post(runnable);
                return;
        }
    }
}
