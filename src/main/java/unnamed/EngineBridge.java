/*
 * A CoreDevice subtype that declares no members of its own.
 */
package unnamed;

public interface EngineBridge extends CoreDevice { }
