/*
 * Answers every as-view query by delegating to one of two sources. Instance-side views (container,
 * node, component, copy, channel view, base object) come from the abstract getWidget. Type-side
 * views (parameter type, group owner, kinds, context, type info, parameter source) come from
 * getWidgetDescriptor. That accessor throws in this class, so a subclass must override it before
 * any type-side view is requested.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class MixerWidgetBase extends TrackGroupNode implements WidgetHost {
    protected MixerWidgetBase() {
    }

    /**
     * This method is final and empty, so subclasses cannot add steps at this point of
     * initialization.
     */
    protected final void onInit() {
    }

    public abstract MixerWidget getWidget();

    /**
     * Always throws here, and every type-side accessor below depends on a subclass override of it.
     */
    public MixerButtonsWidgetType getWidgetDescriptor() {
        throw new IllegalStateException();
    }

    @Override
    public void update() throws InvariantFailedException {
        super.update();
    }

    @Override
    public ParameterType asParameterType() {
        return getWidgetDescriptor();
    }

    @Override
    public Container asContainer() {
        return getWidget();
    }

    @Override
    public GroupTrackOwner asGroupOwner() {
        return getWidgetDescriptor();
    }

    @Override
    public TrackGroupNode asTrackGroup() {
        return getWidget();
    }

    @Override
    public BaseCopyKind asBaseCopyKind() {
        return getWidgetDescriptor();
    }

    @Override
    public BaseCopy asBaseCopy() {
        return getWidget();
    }

    @Override
    public ChannelViewKind asChannelViewKind() {
        return getWidgetDescriptor();
    }

    @Override
    public ChannelView asChannelView() {
        return getWidget();
    }

    @Override
    public BaseObjectKind asBaseObjectKind() {
        return getWidgetDescriptor();
    }

    @Override
    public BaseObject asBaseObject() {
        return getWidget();
    }

    @Override
    public Context asContext() {
        return getWidgetDescriptor();
    }

    @Override
    public Component asComponent() {
        return getWidget();
    }

    @Override
    public TypeInfo asTypeInfo() {
        return getWidgetDescriptor();
    }

    @Override
    public CopyView asCopyView() {
        return getWidget();
    }

    @Override
    public AbstractNode asNode() {
        return getWidget();
    }

    @Override
    public ParameterSource asParameterSource() {
        return getWidgetDescriptor();
    }

    /**
     * Returns the current widget itself instead of building a new object.
     */
    @Override
    public Object clone() {
        return getWidget();
    }
}
