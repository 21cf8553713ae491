package unnamed;

/**
 * A node of a preset: a parameter bank whose descriptor describes preset nodes and whose copies
 * are preset nodes.
 */
public abstract class PresetNode extends ParamEpsilonBank
{
    protected PresetNode()
    {
    }

    public PresetNodeDescriptor getPresetNodeDescriptor()
    {
        // The cast throws ClassCastException unless the parameter source is a
        // PresetNodeDescriptor.
        return (PresetNodeDescriptor) getParameterSource();
    }

    public PresetNode copyPresetNode()
    {
        // Same cast rule for the copy.
        return (PresetNode) copyNode();
    }
}
