package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A node that owns settings and properties (a device, a timeline parameter); the settings give it
 * as their parent.
 */
public interface PropertyOwner extends Container
{
}
