package com.drarovan.flt.packaging.manager;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A package that the package manager offers for installation: its name and version.
 */
public class AvailablePackage extends AbstractNode
{
    public AvailablePackage(final String name, final String version)
    {
        // A null name or version is caught only when assertions are enabled.
        assert name != null && version != null;
        this.name = name;
        this.version = version;
    }

    public String getName()
    {
        return name;
    }

    public String getVersion()
    {
        return version;
    }

    /**
     * Both fields are final and set once in the constructor.
     */
    private final String name;
    private final String version;
}
