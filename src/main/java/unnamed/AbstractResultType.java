package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the kinds of search results: a singleton with a name and a numeric id, set up
 * by {@link #register()}, {@link #addTo(List)} and {@link #unregister()}, whose nodes are of
 * {@link #getResultClass()}.
 */
public abstract class AbstractResultType extends BaseObjectType
{
    /**
     * The parameters that every result kind inherits.
     */
    public static final List TYPES = new ArrayList();

    protected AbstractResultType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // populateParameters goes through register. An override of register that skips super loses
        // the TYPES parameters.
        register();
    }

    /**
     * Collects the parameters: those in {@link #TYPES} first, then those {@link #addTo(List)} adds.
     */
    public void register()
    {
        inheritParameters(TYPES);
    }

    @Override
    protected void addParameters(final List list)
    {
        // Routed to addTo, so kinds override addTo. An override that does not call super drops the
        // inherited parameters.
        addTo(list);
    }

    /**
     * Adds the inherited parameters; the kinds add their own after calling this.
     */
    protected void addTo(final List list)
    {
        super.addParameters(list);
    }

    @Override
    public void resetState()
    {
        // resetState goes through unregister, so an override of unregister must call super to keep
        // the base reset.
        unregister();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void unregister()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        // Overriding getResultClass changes what getElementClass reports.
        return getResultClass();
    }

    public Class getResultClass()
    {
        return super.getElementClass();
    }

    /**
     * Whether the results of this kind are kept with the document.
     */
    public boolean isPersistent()
    {
        return true;
    }
}
