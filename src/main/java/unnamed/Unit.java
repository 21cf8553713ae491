/*
 * Marker interface that adds nothing to Container.
 */
package unnamed;

import com.drarovan.ramona.core.Container;

public interface Unit extends Container {

}
