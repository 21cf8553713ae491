package com.drarovan.extension.controller.api;

/**
 * An action of a hardware control (press, release, touch) that a matcher triggers and a binding
 * carries out.
 */
public interface HardwareAction
{
    /**
     * The matcher decides when the action fires. The binding is what then runs.
     */
    void setActionMatcher(HardwareActionMatcher matcher);

    void setBinding(HardwareActionBindable target);
}
