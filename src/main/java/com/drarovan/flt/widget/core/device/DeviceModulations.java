package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.NodeVisitor;
import com.drarovan.ramona.core.Traversal;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceRef;
import unnamed.DeviceElement;
import unnamed.ModulationState;

/**
 * The modulations of the device a widget shows: the modulation mappings held under the device (not
 * under the devices it holds), as the inspector's modulation section lists them; each can be
 * switched on and off.
 */
public class DeviceModulations
{
    /** The modulations of the device, read from the device whenever they are asked for. */
    public static DeviceModulations of(final DeviceRef device)
    {
        // No modulations are cached; each query walks the device again.
        return new DeviceModulations(device);
    }

    private DeviceModulations(final DeviceRef device)
    {
        this.device = device;
    }

    public int getModulationCount()
    {
        return getModulations().size();
    }

    public List<ModulationState> getModulations()
    {
        // The list is rebuilt on every call, so counts and indexes reflect the device only at that
        // moment.
        final AbstractNode root = device.getDevice();
        final List<ModulationState> modulations = new ArrayList<>();
        Traversal.visit(root, ModulationState.class, null, new NodeVisitor()
        {
            @Override
            public boolean shouldVisit(final AbstractNode node)
            {
                // This stops at nested device elements, leaving out their modulations. The root
                // passes even when it is itself a DeviceElement.
                return !(node instanceof DeviceElement) || node == root;
            }

            @Override
            public void visit(final Object node)
            {
                modulations.add((ModulationState) node);
            }
        });
        return modulations;
    }

    public boolean isEnabled(final int index)
    {
        // The index must be below the current count; otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        return getModulations().get(index).isModulationEnabled();
    }

    /** Switches every modulation off when any is on, otherwise every one on. */
    public void toggleAllModulations()
    {
        final List<ModulationState> modulations = getModulations();
        // With two of three modulations on, all three go off. With none on, all go on. An empty
        // list changes nothing.
        final boolean anyOn = modulations.stream().anyMatch(ModulationState::isModulationEnabled);
        for (final ModulationState modulation : modulations)
        {
            modulation.setModulationEnabled(!anyOn);
        }
    }

    private final DeviceRef device;
}
