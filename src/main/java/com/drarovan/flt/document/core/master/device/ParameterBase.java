package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;

import unnamed.ArchiveRef;
import unnamed.BaseObject8;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.HandleRef;
import unnamed.ParameterContext;
import unnamed.SourceRef;

/**
 * Node base of a device's parameters: the views of their values, their descriptor under its roles
 * and copies of them under the node roles.
 */
public abstract class ParameterBase extends ArchiveRef
{
    protected ParameterBase()
    {
    }

    /**
     * The view of this parameter's child elements.
     */
    public abstract ChildrenView getChildrenView();

    /**
     * The position, among this parameter's elements, of the one the reference points to.
     */
    public abstract int indexOfElement(SourceRef ref);

    /**
     * The volume value as a double view. getSmoothingView gives the smoothing value the same way.
     */
    public abstract DoubleParameterView getVolumeView();

    public abstract DoubleParameterView getSmoothingView();

    /**
     * The on/off state as a boolean parameter reference.
     */
    public abstract BoolParameterRef getEnabledView();

    public abstract Container getContainer();

    public abstract ParameterContext getContext();

    public abstract ParameterBase getParameterBase();

    public abstract ConfigFactory getConfig();

    public abstract BaseObject8 getBaseObject();

    public abstract Controller getController();

    public abstract HandleRef getHandleRef();

    public abstract AbstractNode getAbstractNode();
}
