package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A copy of a signal node, as {@link AbstractSignalNode} makes it. It stays abstract: the code
 * names no kind of signal node that creates the thirteen sources and targets.
 */
public abstract class SignalSnapshot extends AbstractSignalNode implements Container, ModHost, RuleResult, RuleMatch
{
    protected SignalSnapshot()
    {
    }

    @Override
    public Container copyContainer()
    {
        return createSnapshot();
    }
}
