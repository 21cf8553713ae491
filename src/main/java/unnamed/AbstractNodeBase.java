/*
 * Gives a node base class one kind object and one copy routine, and routes every inherited type
 * getter and copy method through them. Each get...Type override returns getKind(), which is the
 * shared NodeBaseType.INSTANCE. Each copy override, clone included, returns cloneAsNode(). A
 * subclass that overrides getKind or cloneAsNode therefore changes all the related getters or copy
 * methods at once.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractNodeBase extends ItemBase implements ItemModel
{
    protected AbstractNodeBase() {
    }

    protected final void initLock() {
    }

    /**
     * Casts this to NodeBaseObject and hands it to a new ParameterCopier, so a concrete subclass
     * that is not a NodeBaseObject gets a ClassCastException from every copy method.
     */
    public NodeBaseObject cloneAsNode() {
        return (NodeBaseObject) new ParameterCopier().copy((NodeBaseObject) this);
    }

    /**
     * Returns the same singleton on every call, so all the type getters below report one shared
     * kind object for all instances.
     */
    public NodeBaseType getKind() {
        return NodeBaseType.INSTANCE;
    }

    /**
     * Adds no checks of its own, so the invariants are exactly those of the superclass.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public ContainerType getContainerType() {
        return getKind();
    }

    @Override
    public Container copyContainer() {
        return cloneAsNode();
    }

    @Override
    public ItemBaseType getItemBaseType() {
        return getKind();
    }

    @Override
    public ItemBase copyItemBase() {
        return cloneAsNode();
    }

    @Override
    public CompositeItemType getCompositeItemType() {
        return getKind();
    }

    @Override
    public CompositeItem copyCompositeItem() {
        return cloneAsNode();
    }

    @Override
    public LinkedItemType getLinkedItemType() {
        return getKind();
    }

    @Override
    public LinkedItem copyLinkedItem() {
        return cloneAsNode();
    }

    @Override
    public AbstractItemType getAbstractItemType() {
        return getKind();
    }

    @Override
    public AbstractItem copyAbstractItem() {
        return cloneAsNode();
    }

    @Override
    public ElementObjectType getElementObjectType() {
        return getKind();
    }

    @Override
    public ElementObject copyElementObject() {
        return cloneAsNode();
    }

    @Override
    public ComponentType getComponentType() {
        return getKind();
    }

    @Override
    public Component copyComponent() {
        return cloneAsNode();
    }

    @Override
    public CopyViewType getCopyViewType() {
        return getKind();
    }

    @Override
    public CopyView copyAsCopyView() {
        return cloneAsNode();
    }

    @Override
    public AbstractNode copyNode() {
        return cloneAsNode();
    }

    @Override
    public NodeType getNodeType() {
        return getKind();
    }

    /**
     * Returns a ParameterCopier copy rather than calling Object.clone, so no
     * CloneNotSupportedException path exists here.
     */
    @Override
    public Object clone() {
        return cloneAsNode();
    }
}
