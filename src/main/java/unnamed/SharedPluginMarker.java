/*
 * Marker interface that adds no members to Container and only gives it a distinct type.
 */
package unnamed;

import com.drarovan.ramona.core.Container;

public interface SharedPluginMarker extends Container {
}
