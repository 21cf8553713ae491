package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.PropertyRef;

import unnamed.AbstractItem;
import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * The sequence of one note parameter (velocity unless another is selected), a widget of the kind
 * {@link NoteParameterSequenceWidget}; it has a label and the name of the selected parameter, and
 * listeners hear of each change of them.
 */
public class NoteParameterSequence extends AbstractItem
{
    /**
     * The same names serve both the recorded change and the PropertyRef in events.
     */
    private static final String LABEL = "label";

    private static final String SELECTED_PARAMETER = "selected_parameter";

    private final ListenerSet<ValueListener> labelListeners = new ListenerSet<>();

    private final ListenerSet<ValueListener> selectedParameterListeners = new ListenerSet<>();

    /**
     * Starts empty and never becomes null, since setLabel refuses null.
     */
    private String label = "";

    /**
     * Package-private; a direct write skips both recordChange and the listeners.
     */
    String selectedParameter = "velocity";

    public NoteParameterSequence()
    {
    }

    @Override
    public NoteParameterSequenceWidget getParameterSource()
    {
        return NoteParameterSequenceWidget.INSTANCE;
    }

    public String getLabel()
    {
        assert isAccessible();
        return this.label;
    }

    public void setLabel(final String label)
    {
        assert isAccessible();
        assert Asserts.check(label != null);
        final String old = this.label;
        // An equal label changes nothing: nothing is recorded and no event fires.
        if (!label.equals(old))
        {
            // The change is recorded before the field is set, and listeners fire after, so they
            // read the new label.
            recordChange(LABEL, this, label);
            this.label = label;
            this.labelListeners.fireValueChanged(new PropertyRef(this, LABEL), label, old);
        }
    }

    public void addLabelListener(final ValueListener listener)
    {
        this.labelListeners.addListener(listener);
    }

    public void removeLabelListener(final ValueListener listener)
    {
        this.labelListeners.removeListener(listener);
    }

    public String getSelectedParameter()
    {
        assert isAccessible();
        return this.selectedParameter;
    }

    /**
     * Selects the parameter, records the change and notifies the listeners.
     */
    public void setSelectedParameter(final String parameter)
    {
        assert isAccessible();
        final String old = this.selectedParameter;
        // Unlike setLabel, this records and notifies even for an unchanged value and takes null;
        // setSelectedParameterValue skips equal values.
        recordChange(SELECTED_PARAMETER, this, parameter);
        this.selectedParameter = parameter;
        this.selectedParameterListeners.fireValueChanged(new PropertyRef(this, SELECTED_PARAMETER), parameter, old);
    }

    /**
     * Applies a value: only one that differs from the selected parameter changes it.
     */
    public void setSelectedParameterValue(final String parameter)
    {
        // Compares with null in mind: null against null, or equal strings, leave the selection and
        // the listeners untouched.
        if (parameter == null ? this.selectedParameter != null : !parameter.equals(this.selectedParameter))
        {
            setSelectedParameter(parameter);
        }
    }

    public void addSelectedParameterListener(final ValueListener listener)
    {
        this.selectedParameterListeners.addListener(listener);
    }

    public void removeSelectedParameterListener(final ValueListener listener)
    {
        this.selectedParameterListeners.removeListener(listener);
    }
}
