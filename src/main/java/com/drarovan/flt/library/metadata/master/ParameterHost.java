package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ModelObject;

/**
 * The model object that holds parameters ({@link ParameterBase}s) as its children.
 */
public class ParameterHost extends ModelObject implements ModelNode, ModelItem
{
    public ParameterHost()
    {
    }

    public void addParameter(ParameterBase parameter)
    {
        // Checked only when assertions are enabled; otherwise adopt runs without it.
        assert isAccessAllowed();
        adopt(parameter);
    }
}
