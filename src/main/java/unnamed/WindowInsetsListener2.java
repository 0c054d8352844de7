package unnamed;

/**
 * Listener variant whose insets callback also receives the lifecycle provider and the animation
 * controller.
 */
public interface WindowInsetsListener2
        extends BaseInsetsListener {

    void applyInsets(LifecycleProvider controller, InsetsAnimationController windowInsetsController);
}
