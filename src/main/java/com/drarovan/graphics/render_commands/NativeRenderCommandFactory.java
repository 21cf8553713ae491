/*
 * Command output that can also create a native command executor, which it returns as a long.
 */
package com.drarovan.graphics.render_commands;

public interface NativeRenderCommandFactory extends RenderCommandSink2 {

    long createNativeRenderCommandExecutor();
}
