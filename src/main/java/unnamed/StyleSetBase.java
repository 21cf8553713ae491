package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor base of the style sets: on registration the parameters are collected from the parent
 * list, then the set is finished.
 */
public abstract class StyleSetBase extends Context3
{
    /** The parameters a style set inherits when it names no parent. */
    public static final List DEFAULT = Collections.emptyList();

    protected StyleSetBase(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void setUp()
    {
        // initialize must run first: postInitialize works on the parameters that initialize
        // collected.
        initialize();
        postInitialize();
    }

    public void initialize()
    {
        // With no parent named, the inherited list is the shared empty DEFAULT.
        initialize(DEFAULT);
    }

    protected void initialize(final List parent)
    {
        // A subclass with a parent passes the parent's list here in place of DEFAULT.
        inheritParameters(parent);
    }

    /** Runs once the parameters are collected; a set with nothing to check or finish does nothing. */
    public void postInitialize()
    {
    }

    /** The class of the style nodes this descriptor creates. */
    public abstract Class getElementClass();
}
