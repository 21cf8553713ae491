package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A copy of a ranged parameter (minimum, maximum, curves, units, offset, scale and state flags); the
 * runtime class of the copies implements it.
 */
public interface ParameterSnapshot8 extends Container, Handle
{
}
