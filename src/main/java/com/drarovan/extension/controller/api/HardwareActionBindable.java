package com.drarovan.extension.controller.api;

/**
 * Something a hardware action can be bound to; it is invoked each time the action happens.
 */
@FunctionalInterface
public interface HardwareActionBindable
{
    /**
     * Called once each time the action fires, with no details of the message.
     */
    void invoke();
}
