/*
 * Holds a fixed name and leaves subclasses to supply the sink returned by getDescriptor.
 */
package com.drarovan.graphics.render_commands;

public abstract class NamedFontSource {
    private final String name;

    public NamedFontSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract RenderCommandSink getDescriptor();
}
