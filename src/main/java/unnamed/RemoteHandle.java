/*
 * A RemoteHandleBase subtype that declares no members of its own.
 */
package unnamed;

public interface RemoteHandle extends RemoteHandleBase { }
