package unnamed;

import com.google.android.material.animation.AnimationUtils;

/**
 * Material's AnimationUtils under this app's name.
 */
public class AnimationUtils2 extends AnimationUtils {
}
