package com.drarovan.flt.packaging.manager;

import unnamed.ObjectType;
import unnamed.ParameterType9;

/**
 * Descriptor of the packages that the package manager offers.
 */
public class AvailablePackageType extends ParameterType9<AvailablePackage> implements ObjectType
{
    /**
     * Shared instance; the constructor is protected, so subclasses can still create more.
     */
    public static final AvailablePackageType INSTANCE = new AvailablePackageType("available_package", 0);

    protected AvailablePackageType(final String name, final int id)
    {
        super(name, id);
    }
}
