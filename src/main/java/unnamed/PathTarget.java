package unnamed;

import com.drarovan.ramona.core.Path;

/**
 * An entry that a path field refers to: the transfer function of a modulation mapping, or the
 * policy that a binding applies a device with.
 */
public interface PathTarget extends Path
{
}
