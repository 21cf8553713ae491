/*
 * Gives a preset node one descriptor and one copy routine, then routes every typed accessor
 * inherited from its supertypes to them. Each getter-style override returns getTypeInfo, which is
 * the shared PresetDescriptor.INSTANCE, and each copy-style override, including clone, returns
 * copyPreset, so changing those two methods changes all the others.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractPresetBase extends PresetNode implements PresetModel {

    protected AbstractPresetBase() {
    }

    /**
     * Empty and final, so subclasses cannot attach their own preparation step here.
     */
    protected final void prepare() {
    }

    public Preset copyPreset() {
        // Delegates to a fresh ParameterCopier; the casts throw ClassCastException unless the
        // runtime object is a Preset.
        return (Preset) new ParameterCopier().copy((Preset) this);
    }

    public PresetDescriptor getTypeInfo() {
        // Every instance gets the same singleton descriptor.
        return PresetDescriptor.INSTANCE;
    }

    // Typed accessors required by the inherited types
    @Override
    public ParameterType9 getParameterType() {
        return getTypeInfo();
    }

    @Override
    public Container copyContainer() {
        return copyPreset();
    }

    @Override
    public PresetNodeDescriptor getPresetNodeDescriptor() {
        return getTypeInfo();
    }

    @Override
    public PresetNode copyPresetNode() {
        return copyPreset();
    }

    @Override
    public ContextHub getContextHub() {
        return getTypeInfo();
    }

    @Override
    public ParamEpsilonBank copyParamBank() {
        return copyPreset();
    }

    @Override
    public ParameterBaseDescriptor getParameterBaseDescriptor() {
        return getTypeInfo();
    }

    @Override
    public AbstractParameterBase copyParameterBase() {
        return copyPreset();
    }

    @Override
    public ParameterDescriptor getParameterDescriptor() {
        return getTypeInfo();
    }

    @Override
    public ParameterNode copyParameterNode() {
        return copyPreset();
    }

    @Override
    public ItemContext getItemContext() {
        return getTypeInfo();
    }

    @Override
    public ItemHandle copyItemHandle() {
        return copyPreset();
    }

    @Override
    public Hub getHub() {
        return getTypeInfo();
    }

    @Override
    public BaseElement copyBaseElement() {
        return copyPreset();
    }

    @Override
    public AbstractNode copyNode() {
        return copyPreset();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getTypeInfo();
    }

    @Override
    public Object clone() {
        return copyPreset();
    }
}
