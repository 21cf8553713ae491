package unnamed;

/**
 * A delegating node: the scalar item it is answers with the position and value of its delegate.
 */
public class DelegatingNode extends AbstractDelegatingNode
{
    /**
     * Leaves the delegate unset; it must be set before any position or value call, which the
     * assertions check.
     */
    public DelegatingNode()
    {
    }

    public DelegatingNode(final ModelNode delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public double getPosition()
    {
        assert Preconditions.check(delegate != null);
        return delegate.getPosition();
    }

    @Override
    public double getValue()
    {
        assert Preconditions.check(delegate != null);
        return delegate.getValue();
    }

    @Override
    public void setPosition(final double position)
    {
        assert Preconditions.check(delegate != null);
        delegate.setPosition(position);
    }
}
