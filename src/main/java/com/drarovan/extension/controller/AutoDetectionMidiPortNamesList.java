package com.drarovan.extension.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * The sets of MIDI port names (inputs and outputs) by which the host recognises a controller.
 */
public class AutoDetectionMidiPortNamesList
{
    private final List<String[]> inputNames = new ArrayList<>();
    private final List<String[]> outputNames = new ArrayList<>();

    /**
     * Inputs and outputs go in at the same index, so each index is one matching set of names.
     */
    public void add(final String[] inputs, final String[] outputs)
    {
        this.inputNames.add(inputs);
        this.outputNames.add(outputs);
    }

    public int getCount()
    {
        // Both lists always grow together, so either size is the number of sets.
        return this.inputNames.size();
    }

    public String[] getInputNames(final int index)
    {
        // index must be below getCount(). Otherwise the list throws IndexOutOfBoundsException.
        return this.inputNames.get(index);
    }

    public String[] getOutputNames(final int index)
    {
        return this.outputNames.get(index);
    }
}
