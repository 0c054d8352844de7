/*
 * Holds one lazily created SharedInstance, built under a class lock with a second null check. The
 * field is volatile, so the published instance is visible to other threads.
 */
package unnamed;

public final class SharedInstance extends BaseHelper {

    public static volatile SharedInstance instance;

    public static SharedInstance getInstance() {

        if (instance != null) {
            return instance;
        }

        synchronized (SharedInstance.class) {

            if (instance == null) {

                SharedInstance instance2 = new SharedInstance();
                new HelperFactory();
                instance = instance2;
            }
        }

        return instance;
    }
}
