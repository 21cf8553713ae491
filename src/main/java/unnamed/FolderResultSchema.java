package unnamed;

/**
 * Descriptor base of the kinds of folder results of the browser. {@link #INSTANCE} describes the
 * plain folder result (the first commit gives it no id of its own).
 */
public class FolderResultSchema extends FileResultSchema
{
    /**
     * The shared instance of the plain folder result; its id is 0.
     */
    public static final FolderResultSchema INSTANCE = new FolderResultSchema("folder_result", 0);

    protected FolderResultSchema(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Always true here, and for every subclass that does not override it.
     */
    @Override
    public boolean isFolder()
    {
        return true;
    }
}
