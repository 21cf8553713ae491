package com.drarovan.extension.controller.api;

/**
 * An endless encoder that sends relative adjustments.
 */
public interface RelativeHardwareKnob extends HardwareElement
{
    /**
     * The matcher decides which messages turn the knob, and by how much.
     */
    void setAdjustValueMatcher(RelativeHardwareValueMatcher matcher);

    void setBinding(RelativeHardwareControlBindable target);
}
