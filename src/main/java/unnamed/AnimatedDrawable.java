/*
 * Declares only setRunning, through which a caller starts or stops the animation.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for an animated drawable that is started from SwitchRunnable case 5.
 */
public abstract class AnimatedDrawable extends Drawable {
    public abstract void setRunning(boolean running);
}
