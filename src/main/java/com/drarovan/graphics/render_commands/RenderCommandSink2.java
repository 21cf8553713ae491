/*
 * Command output that can report through isValid whether it is valid.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.RenderCommandOutput;

public interface RenderCommandSink2 extends RenderCommandOutput {
    boolean isValid();
}
