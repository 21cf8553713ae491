/*
 * Exposes a single getter that returns a DefaultContext surface.
 */
package com.drarovan.graphics;

public interface SurfaceProvider {

    DefaultContext getSurface();

}
