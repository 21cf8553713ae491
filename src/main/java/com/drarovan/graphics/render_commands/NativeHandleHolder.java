/*
 * Exposes a native handle, as a long, for the object that carries one.
 */
package com.drarovan.graphics.render_commands;

public interface NativeHandleHolder
{
    long getNativeHandle();
}
