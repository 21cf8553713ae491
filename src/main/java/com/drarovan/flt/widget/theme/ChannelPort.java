package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Linkable2;

/**
 * A port of a channel strip: its input, its output or its control port, known by its name.
 */
public class ChannelPort extends AbstractNode implements Linkable2
{
    public ChannelPort(final String name)
    {
        // A port always has a name, fixed at construction.
        assert Preconditions.check(name != null);
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    private final String name;
}
