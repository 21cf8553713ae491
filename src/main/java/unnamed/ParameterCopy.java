package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A copy of a parameter: the concrete classes of the parameter bases whose copies cast to it
 * implement it.
 */
public interface ParameterCopy extends Container
{
}
