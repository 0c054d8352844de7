/*
 * Nameable subtype that declares no members of its own.
 */
package unnamed;

public interface PlaylistExpression extends Nameable {

}
