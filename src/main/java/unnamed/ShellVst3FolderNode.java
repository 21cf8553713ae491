package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A browser result that stands for a VST3 shell plug-in, which holds several plug-ins; described by
 * {@link ShellVst3FolderResult}.
 */
public class ShellVst3FolderNode extends AbstractNode
{
    public ShellVst3FolderNode()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every shell folder node returns the same descriptor instance.
        return ShellVst3FolderResult.INSTANCE;
    }
}
