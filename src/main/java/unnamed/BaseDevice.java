/*
 * Abstract device base that forwards every typed accessor of its supertypes to two hooks:
 * getter-style overrides return getBaseSettings, and copy-style overrides, including clone, return
 * getCoreDevice. As shown, getBaseSettings always throws IllegalStateException, so a subclass has
 * to override it before any getter accessor can return.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class BaseDevice extends AbstractDeviceBase implements DeviceModel {

    protected BaseDevice() {
    }

    /**
     * Empty and final; subclasses cannot change it.
     */
    protected final void ensureReady() {
    }

    /**
     * Supplies the object that every copy-style accessor below returns; whether that is a fresh
     * copy or a shared instance is up to the subclass.
     */
    public abstract AbstractDeviceBase getCoreDevice();

    public DeviceSettings getBaseSettings() {
        throw new IllegalStateException();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        // Adds no checks beyond the superclass's.
        super.checkInvariants();
    }

    // Typed accessors required by the inherited types
    @Override
    public ParameterType9 getParameterType() {
        return getBaseSettings();
    }

    @Override
    public Container copyContainer() {
        return getCoreDevice();
    }

    @Override
    public AbstractDeviceSettings getAbstractDeviceSettings() {
        return getBaseSettings();
    }

    @Override
    public AbstractDeviceBase copyAbstractDeviceBase() {
        return getCoreDevice();
    }

    @Override
    public LayerContext getLayerContext() {
        return getBaseSettings();
    }

    @Override
    public ViewHandle copyViewHandle() {
        return getCoreDevice();
    }

    @Override
    public NodeFacet getNodeFacet() {
        return getBaseSettings();
    }

    @Override
    public AbstractItem copyAbstractItem() {
        return getCoreDevice();
    }

    @Override
    public CpCKind getDeviceKind() {
        return getBaseSettings();
    }

    @Override
    public BaseObject6 copyDeviceObject() {
        return getCoreDevice();
    }

    @Override
    public Context2 getDeviceContext() {
        return getBaseSettings();
    }

    @Override
    public Component copyComponent() {
        return getCoreDevice();
    }

    @Override
    public TypeInfo2 getTypeInfoDescriptor() {
        return getBaseSettings();
    }

    @Override
    public CopyView copyView() {
        return getCoreDevice();
    }

    @Override
    public AbstractNode copyNode() {
        return getCoreDevice();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getBaseSettings();
    }

    @Override
    public Object clone() {
        // Returns getCoreDevice directly rather than calling super.clone.
        return getCoreDevice();
    }
}
