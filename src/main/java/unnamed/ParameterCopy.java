package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A copy of a parameter: the concrete classes of the parameter bases whose copies cast to it
 * implement it.
 */
public interface ParameterCopy extends Container
{
    /** A scroll panel that keeps its content aligned as given (RIGHT, LEFT, CENTER or FILL). */
    static ScrollPanelCopy create(final Alignment alignment)
    {
        // Hands the alignment to ScrollPanelCopy.create as it is.
        return ScrollPanelCopy.create(alignment);
    }
}
