package com.drarovan.flt.widget.package_manager;

import com.drarovan.flt.packaging.manager.AvailablePackage;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * What the browser shows of a package on offer: the package, and the title, description and status
 * nodes of its entry.
 */
public class AvailablePackageInfoRecord extends ModelObject
{
    /**
     * The fields are package-private and set from this package; each getter returns null until its
     * field is set.
     */
    AbstractNode title;

    AbstractNode description;

    AbstractNode status;

    AvailablePackage availablePackage;

    @Override
    public unnamed.ParameterSource getParameterSource()
    {
        // Every record answers the same shared parameter source.
        return AvailablePackageInfoWidget.instance;
    }

    public AbstractNode getTitle()
    {
        return title;
    }

    public AbstractNode getDescription()
    {
        return description;
    }

    public AbstractNode getStatus()
    {
        return status;
    }

    public AvailablePackage getAvailablePackage()
    {
        return availablePackage;
    }
}
