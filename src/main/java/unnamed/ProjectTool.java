package unnamed;

/**
 * Actions on the whole project.
 */
public class ProjectTool extends Feature
{
    private static final ProjectTool INSTANCE = new ProjectTool();

    public static ProjectTool getInstance()
    {
        return INSTANCE;
    }

    protected ProjectTool()
    {
        // A feature named "project"; the one instance comes from getInstance.
        super("project");
    }
}
