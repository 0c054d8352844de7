/*
 * Callbacks that a preparing period and its loaders report to; nothing here fixes the order of the
 * calls.
 */
package unnamed;

/**
 * Told when a period is prepared and when a loader asks to go on loading.
 */
public interface MediaPeriodCallback {
    void onPrepared(PreparablePeriod mediaPeriod);

    void onContinueLoadingRequested(SequencedLoader source);
}
