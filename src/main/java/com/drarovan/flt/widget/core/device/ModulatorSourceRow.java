package com.drarovan.flt.widget.core.device;

import unnamed.ModulatorSource;
import unnamed.Preconditions;
import unnamed.TextLabel;

/**
 * A row of the inspector's list of modulator sources: one source, labelled with its display name.
 */
public class ModulatorSourceRow extends TextLabel
{
    public static ModulatorSourceRow create(final ModulatorSource source)
    {
        // A null source is refused, but only when assertions are on.
        assert Preconditions.check(source != null);
        final ModulatorSourceRow row = new ModulatorSourceRow(source);
        row.initComponent();
        // The display name is shown as it is, read once at creation.
        row.setText(source.getDisplayName());
        return row;
    }

    protected ModulatorSourceRow(final ModulatorSource source)
    {
        this.source = source;
    }

    public ModulatorSource getSource()
    {
        return source;
    }

    private final ModulatorSource source;
}
