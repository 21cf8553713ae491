/*
 * Singleton descriptor for NoteParameterSequence that adds one string property, selected_parameter
 * (id 0x229e, default "velocity"), to those of ParameterSequenceWidgetBase. Each generic Component
 * or Container accessor casts the node to NoteParameterSequence and forwards it to a typed method
 * that switches on the property id. That switch handles 0x229e here, maps 0x1db7 to the label for
 * reads, live sets and listeners, and sends any other id to the base class's Component method.
 * Property collection at initialize registers the inherited properties first and the new parameter
 * after them.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.List;

import unnamed.StringParameter;
import unnamed.AbstractItem;
import unnamed.Component;
import unnamed.ValueListener;
import unnamed.Invariants2;

public class NoteParameterSequenceWidget extends ParameterSequenceWidgetBase
{
    public static final NoteParameterSequenceWidget INSTANCE = new NoteParameterSequenceWidget();
    private NoteParameterSequenceWidget()
    {
        super("note_parameter_sequence_widget", 2673);
    }

    @Override
    public void initialize()
    {
        collectProperties(ParameterSequenceWidgetBase.PROPERTIES);
    }

    /**
     * The base collection runs first, so the selected parameter is appended after the inherited
     * properties. Calling the getter here is what creates the parameter on first use.
     */
    @Override
    protected void collectProperties(List changed)
    {
        super.collectProperties(changed);
        registerProperty(getSelectedParameter(), changed);
    }

    @Override
    public void postInitialize()
    {
        super.postInitialize();
    }

    @Override
    public Class getInstanceClass()
    {
        return NoteParameterSequence.class;
    }

    protected NoteParameterSequence createWidgetModel()
    {
        return new NoteParameterSequence();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    @Override
    public String getPackagePath()
    {
        return "core/timeline";
    }

    /**
     * Creates the parameter lazily on the first call and caches it in a static field, so every
     * later call returns the same object. Its id, 0x229e, is the one the switch statements below
     * test for, and INSTANCE is passed as its owner.
     */
    public StringParameter getSelectedParameter()
    {
        if (selectedParameter == null)
        {
            selectedParameter = new StringParameter("selected_parameter", 0x229e, INSTANCE, "velocity", null, 0, Integer.MAX_VALUE, 0x18a);
        }
        assert Invariants2.check(selectedParameter != null);
        return selectedParameter;
    }

    /**
     * Only 0x229e is handled here, by assigning the field directly instead of calling
     * setSelectedParameter. The label id 0x1db7 is not matched for writes, so it falls through to
     * the base implementation.
     */
    protected void writeStringProperty(NoteParameterSequence node, int propertyId, String value)
    {
        assert Invariants2.check(node != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId)
        {
            case 0x229e:
                {
                    ((NoteParameterSequence)(node)).selectedParameter = value;
                    break;
                }
            default:
                // Calling through super reaches the base class's own method rather than this
                // class's override, so unmatched ids do not loop back into this switch.
                super.writeComponentString((Component)node, propertyId, value);
                break;
        }
    }

    /**
     * Reads the label for 0x1db7 and the selected parameter for 0x229e. Every other id is answered
     * by the base class.
     */
    public String readStringProperty(NoteParameterSequence node, int propertyId)
    {
        assert Invariants2.check(node != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId)
        {
            case 0x1db7:
                return ((NoteParameterSequence)(node)).getLabel();
            case 0x229e:
                return ((NoteParameterSequence)(node)).getSelectedParameter();
            default:
                return super.readComponentString(node, propertyId);
        }
    }

    /**
     * Live updates go through the node's setters for both the label and the selected parameter.
     * Other ids are delegated to the base class.
     */
    public void setStringPropertyLive(NoteParameterSequence node, int propertyId, String value)
    {
        assert Invariants2.check(node != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId)
        {
            case 0x1db7:
                {
                    ((NoteParameterSequence)(node)).setLabel(value);
                    break;
                }
            case 0x229e:
                {
                    ((NoteParameterSequence)(node)).setSelectedParameter(value);
                    break;
                }
            default:
                super.setComponentStringLive((Component)node, propertyId, value);
                break;
        }
    }

    /**
     * Only the selected parameter has a dedicated value setter here. The label id falls through to
     * the base class, just as it does for writes.
     */
    public void setStringPropertyValue(NoteParameterSequence node, int propertyId, String value)
    {
        assert Invariants2.check(node != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId)
        {
            case 0x229e:
                {
                    ((NoteParameterSequence)(node)).setSelectedParameterValue(value);
                    break;
                }
            default:
                super.setComponentStringValue((Component)node, propertyId, value);
                break;
        }
    }

    /**
     * Attaches the listener to the label or the selected parameter according to the id. Any other
     * id is registered by the base class.
     */
    public void addPropertyListener(NoteParameterSequence node, int propertyId, ValueListener w)
    {
        assert Invariants2.check(node != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId)
        {
            case 0x1db7:
                {
                    ((NoteParameterSequence)(node)).addLabelListener(w);
                    break;
                }
            case 0x229e:
                {
                    ((NoteParameterSequence)(node)).addSelectedParameterListener(w);
                    break;
                }
            default:
                super.addComponentListener(node, propertyId, w);
                break;
        }
    }

    /**
     * Mirrors addPropertyListener, so a listener has to be removed with the same id it was added
     * under.
     */
    public void removePropertyListener(NoteParameterSequence node, int propertyId, ValueListener w)
    {
        assert Invariants2.check(node != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId)
        {
            case 0x1db7:
                {
                    ((NoteParameterSequence)(node)).removeLabelListener(w);
                    break;
                }
            case 0x229e:
                {
                    ((NoteParameterSequence)(node)).removeSelectedParameterListener(w);
                    break;
                }
            default:
                super.removeComponentListener(node, propertyId, w);
                break;
        }
    }

    @Override
    protected AbstractItem createItem()
    {
        return createWidgetModel();
    }

    /**
     * The cast throws ClassCastException if the node is not a NoteParameterSequence.
     */
    @Override
    public void removeComponentListener(Component node, int propertyId, ValueListener w)
    {
        removePropertyListener((NoteParameterSequence)node, propertyId, w);
    }

    @Override
    public void addComponentListener(Component node, int propertyId, ValueListener w)
    {
        addPropertyListener((NoteParameterSequence)node, propertyId, w);
    }

    @Override
    public void setComponentStringValue(Component node, int propertyId, String value)
    {
        setStringPropertyValue((NoteParameterSequence)node, propertyId, value);
    }

    @Override
    public void setComponentStringLive(Component node, int propertyId, String value)
    {
        setStringPropertyLive((NoteParameterSequence)node, propertyId, value);
    }

    @Override
    public String readComponentString(Component node, int propertyId)
    {
        return readStringProperty((NoteParameterSequence)node, propertyId);
    }

    @Override
    protected void writeComponentString(Component node, int propertyId, String value)
    {
        writeStringProperty((NoteParameterSequence)node, propertyId, value);
    }

    /**
     * Container-typed calls are routed to the same typed methods as the Component-typed ones, so
     * both hierarchies share one dispatch.
     */
    @Override
    public void removeContainerListener(Container node, int propertyId, ValueListener w)
    {
        removePropertyListener((NoteParameterSequence)node, propertyId, w);
    }

    @Override
    public void addContainerListener(Container node, int propertyId, ValueListener w)
    {
        addPropertyListener((NoteParameterSequence)node, propertyId, w);
    }

    @Override
    public void setContainerStringValue(Container node, int propertyId, String value)
    {
        setStringPropertyValue((NoteParameterSequence)node, propertyId, value);
    }

    @Override
    public void setContainerStringLive(Container node, int propertyId, String value)
    {
        setStringPropertyLive((NoteParameterSequence)node, propertyId, value);
    }

    @Override
    protected void writeContainerString(Container node, int propertyId, String value)
    {
        writeStringProperty((NoteParameterSequence)node, propertyId, value);
    }

    @Override
    public String readContainerString(Container node, int propertyId)
    {
        return readStringProperty((NoteParameterSequence)node, propertyId);
    }

    @Override
    protected AbstractNode createNode()
    {
        return createWidgetModel();
    }

    /**
     * Static, so the cached parameter is shared by all users of this class rather than held per
     * instance.
     */
    private static StringParameter selectedParameter = null;
}
