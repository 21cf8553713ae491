package unnamed;

import com.drarovan.flt.library.metadata.master.ParameterHost;

/**
 * The parameter with coarse and fine values and steps, mode, depth, offset and rate that the program
 * creates and copies: the concrete class of {@link AbstractParameter20}, created by
 * {@link ParameterScaleType}.
 */
public class Parameter20 extends AbstractParameter20
{
    public Parameter20()
    {
    }

    /**
     * The host the parameter was added to, or null.
     */
    @Override
    public ParameterHost getHost()
    {
        // The cast throws ClassCastException when the parent is another kind of node; a null
        // parent gives null.
        return (ParameterHost) getParent();
    }
}
