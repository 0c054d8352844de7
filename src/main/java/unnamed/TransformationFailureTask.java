/*
 * Runnable that throws an IllegalStateException naming a transformation by its key: type 0 reports
 * an input bitmap returned after being recycled, and any other type a mutated bitmap whose
 * original was not recycled.
 */
package unnamed;

import com.squareup.picasso.Transformation;

public final class TransformationFailureTask implements Runnable {

    public final Transformation transformation;
    public final int type;

    public TransformationFailureTask(Transformation transformation, int type) {
        this.type = type;
        this.transformation = transformation;
    }

    /**
     * Throw an exception.
     */
    @Override
    public void run() {
        // key() is called only when run executes, so transformation must not be null by then.
        switch (type) {
            case 0:
                throw new IllegalStateException(
                        "Transformation "
                                + transformation.key()
                                + " returned input Bitmap but recycled it.");
            case 1:
            default:
                throw new IllegalStateException(
                        "Transformation "
                                + transformation.key()
                                + " mutated input Bitmap but failed to recycle the original.");
        }
    }
}
