package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A file that waits in the queue of the search, shown as a result; described by
 * {@link QueuedFileResultType}.
 */
public class QueuedFileResult extends AbstractNode
{
    public QueuedFileResult()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every result reports the one shared QueuedFileResultType descriptor.
        return QueuedFileResultType.INSTANCE;
    }
}
