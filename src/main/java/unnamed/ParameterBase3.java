/*
 * Base for DeviceLayerPropertiesWidget elements that ties every kind-style getter to the
 * DeviceLayerProperties singleton, every parent-style getter to the parent cast to DetailEditor,
 * and every copy method to one ParameterCopier copy. The covariant overrides at the end only
 * retype these three results for each inherited interface.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class ParameterBase3 extends ElementBase implements LayerPropertiesElement {

    protected ParameterBase3() {
    }

    protected final void initializeBase() {

    }

    public DeviceLayerPropertiesWidget copyParameter() {
        // Both casts need this object to be a DeviceLayerPropertiesWidget at run time, else
        // ClassCastException; the copy comes from ParameterCopier.
        return (DeviceLayerPropertiesWidget) new com.drarovan.ramona.core.ParameterCopier().copy((DeviceLayerPropertiesWidget) this);
    }

    public DeviceLayerProperties getLayerProperties() {
        return DeviceLayerProperties.INSTANCE;
    }

    public DetailEditor getDetailEditor() {
        // Must call super: getParentElement below is overridden to call this method, so calling it
        // here would recurse without end. A parent that is not a DetailEditor throws
        // ClassCastException.
        return (DetailEditor) super.getParentElement();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        // Adds no checks of its own beyond the parent's.
        super.checkInvariants();
    }


    // Covariant overrides of inherited accessors
    @Override
    public ParentElement getParentElement() {
        // Parent getters return the DetailEditor, kind getters the singleton, copy getters a
        // copyParameter result.
        return getDetailEditor();
    }

    @Override
    public ParameterType9 getParameterType() {
        return getLayerProperties();
    }

    @Override
    public EditorContainer getEditorContainer() {
        return getDetailEditor();
    }

    @Override
    public EditorNode getEditorNode() {
        return getDetailEditor();
    }

    @Override
    public com.drarovan.ramona.core.Container copyContainer() {
        return copyParameter();
    }

    @Override
    public ElementKind getElementKind() {
        return getLayerProperties();
    }

    @Override
    public ElementBase copyElementBase() {
        return copyParameter();
    }

    @Override
    public WidgetKind getWidgetKind() {
        return getLayerProperties();
    }

    @Override
    public Widget copyWidget() {
        return copyParameter();
    }

    @Override
    public PanelKind getPanelKind() {
        return getLayerProperties();
    }

    @Override
    public Panel copyPanel() {
        return copyParameter();
    }

    @Override
    public NodeFacet getNodeFacet() {
        return getLayerProperties();
    }

    @Override
    public AbstractItem copyItem() {
        return copyParameter();
    }

    @Override
    public ItemKind getItemKind() {
        return getLayerProperties();
    }

    @Override
    public BaseObject6 copyBaseObject() {
        return copyParameter();
    }

    @Override
    public Context2 getContext() {
        return getLayerProperties();
    }

    @Override
    public Component copyComponent() {
        return copyParameter();
    }

    @Override
    public TypeInfo2 getTypeInfo() {
        return getLayerProperties();
    }

    @Override
    public CopyView copyView() {
        return copyParameter();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() {
        return copyParameter();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getLayerProperties();
    }

    @Override
    public Object clone() {
        // Returns the ParameterCopier copy rather than Object.clone.
        return copyParameter();
    }
}
