package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * An executor service that ExecutorUtils can shut down: Guava's ListeningExecutorService.
 */
public interface ManagedExecutor extends ListeningExecutorService {
}
