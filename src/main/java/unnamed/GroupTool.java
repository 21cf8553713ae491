package unnamed;

/**
 * The tool that groups clips.
 */
public class GroupTool extends EditorTool
{
    /**
     * The shared instance, named "group"; the constructor is protected, so only subclasses make
     * others.
     */
    private static final GroupTool INSTANCE = new GroupTool();

    public static GroupTool getInstance()
    {
        return INSTANCE;
    }

    protected GroupTool()
    {
        super("group");
    }
}
