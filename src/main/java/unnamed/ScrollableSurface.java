/*
 * A SurfaceBase subtype that declares no members of its own.
 */
package unnamed;

public interface ScrollableSurface extends SurfaceBase { }
