/*
 * Static helpers: one returns the default locale for display formatting, and two overloads, for
 * ManagedExecutor and for ExecutorService, run the same steps to shut an executor down and block
 * until it has terminated.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {
    public static Locale defaultDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static void shutdownAndAwaitTermination(ManagedExecutor managedExecutor) {
        int i = Build.VERSION.SDK_INT;
        // ForkJoinPool.commonPool() exists from API 24, and the short-circuit keeps it uncalled
        // below that; the common pool is skipped because shutdown() does not stop it.
        if (i > 23 && managedExecutor == ForkJoinPool.commonPool()) {
            return;
        }
        // An executor that has already terminated returns at once, without calling shutdown().
        boolean isTerminated = managedExecutor.isTerminated();
        if (isTerminated) {
            return;
        }
        managedExecutor.shutdown();
        // On the first interrupt, force shutdown; restore the interrupt flag once terminated.
        boolean interrupted = false;
        while (!isTerminated) {
            try {
                // Waits in one-day slices; a false result just loops again, so this call can block
                // without limit.
                isTerminated = managedExecutor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow(); later interrupts are
                // swallowed and the wait resumes.
                if (!interrupted) {
                    managedExecutor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void shutdownAndAwaitTermination(ExecutorService executorService) {
        int i = Build.VERSION.SDK_INT;
        // Same steps as the ManagedExecutor overload.
        if (i > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executorService.isTerminated();
        if (isTerminated) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        while (!isTerminated) {
            try {
                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
