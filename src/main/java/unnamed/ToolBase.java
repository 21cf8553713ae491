package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * Base of the edit tools: the node a tool is loaded on and the master of the node's document.
 */
public abstract class ToolBase
{
    protected ToolBase()
    {
    }

    /** Loads the tool on the node of the document that the master runs. */
    protected void load(final ParamNode node, final AutomationSettings settings)
    {
        // Loading does not change active by itself; updateState must run afterwards.
        this.node = node;
        this.settings = settings;
    }

    public ParamNode getNode()
    {
        return node;
    }

    public AutomationSettings getSettings()
    {
        return settings;
    }

    public boolean isActive()
    {
        return active;
    }

    /** Brings the tool's state in line with what it is loaded on. */
    protected void updateState()
    {
        // Active only when both the node and the settings are set; clearing either makes it
        // inactive.
        active = node != null && settings != null;
    }

    private ParamNode node;
    private AutomationSettings settings;
    private boolean active;
}
