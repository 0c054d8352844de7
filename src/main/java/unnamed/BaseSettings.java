/*
 * Abstract, member-less subclass of AppConfig that adds nothing.
 */
package unnamed;

public abstract class BaseSettings extends AppConfig {}
