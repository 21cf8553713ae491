package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DeviceRef;
import unnamed.Modulatable;

/**
 * The modulations of the device a widget shows (the device's modulated values), each of which the
 * widget can switch on and off.
 */
public class DeviceModulations
{
    /** The modulations of the device: its child nodes that are modulated values, all switched on. */
    public static DeviceModulations of(final DeviceRef device)
    {
        final DeviceModulations modulations = new DeviceModulations();
        for (final AbstractNode child : device.getDevice().getChildNodes())
        {
            if (child instanceof Modulatable)
            {
                modulations.add((Modulatable) child);
            }
        }
        return modulations;
    }

    public void add(final Modulatable modulation)
    {
        modulations.add(modulation);
        enabled.add(Boolean.TRUE);
    }

    public int getModulationCount()
    {
        return modulations.size();
    }

    public List<Modulatable> getModulations()
    {
        return Collections.unmodifiableList(modulations);
    }

    public boolean isEnabled(final int index)
    {
        return enabled.get(index);
    }

    /** Switches every modulation off when any is on, otherwise every one on. */
    public void toggleAllModulations()
    {
        final boolean anyOn = enabled.contains(Boolean.TRUE);
        for (int i = 0; i < enabled.size(); i++)
        {
            enabled.set(i, !anyOn);
        }
    }

    private final List<Modulatable> modulations = new ArrayList<>();
    private final List<Boolean> enabled = new ArrayList<>();
}
