/*
 * Shared base for select-range parameters that splits its many interface accessors in two. Type
 * and context accessors all return the single ParameterDefinition.INSTANCE. Node, element and
 * clone accessors all return a copy made by copyAsSelectRange. It adds no state and no extra
 * validation.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class SelectRangeBase extends SelectRangeNode implements ParameterKindAware {

    protected SelectRangeBase() {
    }

    /**
     * Empty hook called at the end of SelectRange.initialize, so anything added here runs after
     * super.create.
     */
    protected final void initDefaults() {
        // no-op
    }

    /**
     * Creates a copy of this SelectRange instance.
     */
    public SelectRange copyAsSelectRange() {
        // Casts this to SelectRange, so it throws ClassCastException for any other subclass; each
        // call creates a new ParameterCopier.
        return (SelectRange) new ParameterCopier().create((SelectRange) this);
    }

    public ParameterDefinition getDefaultFactory() {
        return ParameterDefinition.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public ParameterDefinition getParameterHandle() {
        return getDefaultFactory();
    }

    /**
     * Each call goes through a new copyAsSelectRange call, so repeated calls are not guaranteed to
     * return the same object.
     */
    @Override
    public Container getContainer() {
        return copyAsSelectRange();
    }

    @Override
    public ParameterType9 getParameterType() {
        return getDefaultFactory();
    }

    @Override
    public SelectRange getParameterKind() {
        return copyAsSelectRange();
    }

    @Override
    public TypeInfo2 getTypeInfo() {
        return getDefaultFactory();
    }

    @Override
    public Element getElement() {
        return copyAsSelectRange();
    }

    @Override
    public NodeFacet getNodeFacet() {
        return getDefaultFactory();
    }

    @Override
    public AbstractItem getAbstractItem() {
        return copyAsSelectRange();
    }

    @Override
    public ComponentKind getComponentKind() {
        return getDefaultFactory();
    }

    @Override
    public Component getComponent() {
        return copyAsSelectRange();
    }

    @Override
    public ParameterDefinition getKind() {
        return getDefaultFactory();
    }

    @Override
    public BaseObject6 getBaseObject() {
        return copyAsSelectRange();
    }

    @Override
    public Context2 getContext2() {
        return getDefaultFactory();
    }

    @Override
    public CopyView getCopyView() {
        return copyAsSelectRange();
    }

    @Override
    public AbstractNode getAbstractNode() {
        return copyAsSelectRange();
    }

    @Override
    public NodeContext getNodeContext() {
        return getDefaultFactory();
    }

    @Override
    public Object clone() {
        return copyAsSelectRange();
    }
}
