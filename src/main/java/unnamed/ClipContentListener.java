/*
 * Declares no members of its own, so implementers receive only the callbacks inherited from
 * ModelListener.
 */
package unnamed;

public interface ClipContentListener extends ModelListener {

}
