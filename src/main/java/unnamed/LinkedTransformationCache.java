/*
 * Implementers get only the signal, never the task's result or error.
 */
package unnamed;

/**
 * Told when a task it handed out has finished, whether or not it threw.
 */
public interface LinkedTransformationCache {
    void onTaskFinished();
}
