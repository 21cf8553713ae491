package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;

import unnamed.ObjectClassInfo;
import unnamed.ObjectInstance;
import unnamed.ParameterSourceInfo;
import unnamed.ParameterTypeInfo;

/**
 * Base of the theme's model objects: each gives its descriptor under the descriptor roles and a
 * copy of itself under the object roles.
 */
public abstract class ThemeObject extends ModelObject implements ObjectInstance, ModelElement
{
    protected ThemeObject()
    {
    }

    /**
     * Each of the four info getters gives the object's descriptor under one role.
     */
    public abstract ParameterTypeInfo getParameterTypeInfo();

    public abstract ThemeClassInfo getThemeClassInfo();

    public abstract ObjectClassInfo getObjectClassInfo();

    public abstract ParameterSourceInfo getParameterSourceInfo();

    /**
     * Each of the four copy methods gives a copy of this object typed for one role. Copy methods
     * must return copies, never this object itself.
     */
    public abstract ModelElement copyModelElement();

    public abstract ThemeObject copyThemeObject();

    public abstract ObjectInstance copyObjectInstance();

    public abstract ModelObject copyModelObject();
}
