/*
 * A Runnable that tells a NoisyReceiver's player that audio is becoming noisy.
 */
package unnamed;

/**
 * Work posted for a receiver; kind 4 (the only one used) tells a NoisyReceiver's player that audio
 * is becoming noisy.
 */
public final class Task implements Runnable {
    public final Object target;

    public Task(int kind, Object target) {
        this.target = target;
    }

    /**
     * target must be a NoisyReceiver; any other object throws ClassCastException when the task
     * runs.
     */
    @Override
    public void run() {
        ((NoisyReceiver) target).player.onAudioBecomingNoisy();
    }
}
