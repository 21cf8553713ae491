package com.drarovan.flt.widget.core.device;

import unnamed.LabelMode;
import unnamed.Preconditions;
import unnamed.TextLabel;

/**
 * A label of the device panel showing the text of its model, as main or secondary text.
 */
public class DeviceLabel extends TextLabel
{
    public static DeviceLabel create(final LabelModel model)
    {
        assert Preconditions.check(model != null);
        final DeviceLabel label = new DeviceLabel();
        // The component is set up before the model is assigned, and refresh comes last because it
        // reads the model.
        label.initComponent();
        label.model = model;
        label.refresh();
        return label;
    }

    protected DeviceLabel()
    {
    }

    public LabelModel getModel()
    {
        return model;
    }

    /** Shows the model's current text. */
    public void refresh()
    {
        final String text = model.getText();
        // A null text is shown as empty.
        setText(text != null ? text : "");
    }

    public LabelMode getMode()
    {
        return mode;
    }

    public void setMode(final LabelMode mode)
    {
        assert Preconditions.check(mode != null);
        this.mode = mode;
        // A mode change only marks the label for redraw; its text stays the same.
        markDirty();
    }

    private LabelModel model;
    /**
     * New labels show their text as the main text.
     */
    private LabelMode mode = LabelMode.PRIMARY;
}
