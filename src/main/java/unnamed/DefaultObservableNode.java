package unnamed;

/**
 * An observable node: the concrete class of {@link AbstractObservableNode}, created by
 * {@link ObservableNodeType}.
 */
public class DefaultObservableNode extends AbstractObservableNode implements ObservableNode
{
    /**
     * Takes no arguments; ObservableNodeType creates instances with it.
     */
    public DefaultObservableNode()
    {
    }
}
