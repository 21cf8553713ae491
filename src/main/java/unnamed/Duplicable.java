package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A node copied whole by its duplicate/copy methods; the concrete classes of the bases that cast
 * their copies to it implement it.
 */
public interface Duplicable extends Container
{
}
