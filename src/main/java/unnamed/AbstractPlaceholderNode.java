/*
 * Routes every type getter to getStub and every copy method, clone included, to the abstract
 * getDelegate. Unless a subclass overrides getStub, asking such an object for any of its types
 * throws IllegalStateException. Copy methods build no new object here; they return whatever the
 * subclass's getDelegate returns.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

public abstract class AbstractPlaceholderNode extends ScalarItem implements ObservableSource
{
    protected AbstractPlaceholderNode() {
    }

    protected final void initBase() {
    }

    /**
     * The value returned as the copy by each copy method; the subclass decides whether that is a
     * fresh object or a shared one.
     */
    public abstract PlaceholderNode getDelegate();

    /**
     * Throws unconditionally, so a subclass must override it before any type getter can be used.
     */
    public PlaceholderNodeType getStub() {
        throw new IllegalStateException();
    }

    @Override
    public ContainerType getContainerType() {
        return getStub();
    }

    @Override
    public Container copyContainer() {
        return getDelegate();
    }

    @Override
    public ScalarItemType getScalarItemType() {
        return getStub();
    }

    @Override
    public ScalarItem copyScalarItem() {
        return getDelegate();
    }

    @Override
    public Controller getController() {
        return getStub();
    }

    @Override
    public HandleRef copyHandleRef() {
        return getDelegate();
    }

    @Override
    public AbstractNode copyNode() {
        return getDelegate();
    }

    @Override
    public NodeType getNodeType() {
        return getStub();
    }

    @Override
    public Object clone() {
        return getDelegate();
    }
}
