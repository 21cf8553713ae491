/*
 * A Container subtype for device surfaces that declares no members of its own.
 */
package unnamed;

public interface DeviceSurface extends com.drarovan.ramona.core.Container { }
