package unnamed;

/**
 * Descriptor base of the kinds of browser results and their filter columns: a singleton with a name
 * and a numeric id, set up by {@link #define()} and {@link #finishDefinition()}, whose nodes are
 * of {@link #getNodeClass()}. {@link #INSTANCE} describes the plain filter column (the first
 * commit gives it no id of its own).
 */
public class FilterColumnSchema extends BaseObjectType
{
    /**
     * The plain filter column, under the name filter_column with id 0.
     */
    public static final FilterColumnSchema INSTANCE = new FilterColumnSchema("filter_column", 0);

    protected FilterColumnSchema(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // Goes through define so that kinds overriding it take part. An override that skips
        // super.define never reaches the inherited parameters.
        define();
    }

    /**
     * Collects the parameters; the kinds inherit from their parent schema here.
     */
    public void define()
    {
        super.populateParameters();
    }

    @Override
    public void resetState()
    {
        // Goes through finishDefinition in the same way. An override must call
        // super.finishDefinition to keep the base reset.
        finishDefinition();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void finishDefinition()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        // Kinds name their node class by overriding getNodeClass, not getElementClass.
        return getNodeClass();
    }

    public Class getNodeClass()
    {
        return super.getElementClass();
    }

    /**
     * Whether the results of this kind are folders, which hold other results.
     */
    public boolean isFolder()
    {
        return false;
    }
}
