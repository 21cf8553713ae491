package com.drarovan.flt.widget.core.device;

import unnamed.ModulationNode;
import unnamed.Preconditions;
import unnamed.TextLabel;

/**
 * A row of the inspector's modulation list: one modulation, labelled with the node it modulates.
 */
public class ModulationRow extends TextLabel
{
    public static ModulationRow create(final ModulationNode modulation)
    {
        // A null modulation is refused, but only when assertions are on.
        assert Preconditions.check(modulation != null);
        final ModulationRow row = new ModulationRow(modulation);
        // initComponent runs before the text is set.
        row.initComponent();
        // String.valueOf turns a null modulated node into the text "null".
        row.setText(String.valueOf(modulation.getModulatedNode()));
        return row;
    }

    protected ModulationRow(final ModulationNode modulation)
    {
        this.modulation = modulation;
    }

    public ModulationNode getModulation()
    {
        return modulation;
    }

    private final ModulationNode modulation;
}
