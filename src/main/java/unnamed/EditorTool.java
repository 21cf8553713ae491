package unnamed;

/**
 * A tool of the editors: it is active once it is loaded for a node and the settings of its
 * document.
 */
public abstract class EditorTool extends AbstractSelectionTool implements Registrable
{
    private final String name;

    protected EditorTool(final String name)
    {
        // The name given here is what getName returns, and it never changes.
        this.name = name;
    }

    @Override
    public String getName()
    {
        return name;
    }

    /** Loads the tool for the node of the document with the settings; it is then active. */
    public void load(final ParamNode node, final com.drarovan.flt.document.core.master.AutomationSettings settings)
    {
        loadFrom(node, settings);
    }
}
