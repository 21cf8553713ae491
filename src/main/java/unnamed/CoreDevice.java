/*
 * A Container subtype for core devices that declares no members of its own.
 */
package unnamed;

public interface CoreDevice extends com.drarovan.ramona.core.Container { }
