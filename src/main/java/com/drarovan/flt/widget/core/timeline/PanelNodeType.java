package com.drarovan.flt.widget.core.timeline;

import unnamed.ComponentNodeType;
import unnamed.DataObjectType;
import unnamed.ElementNodeType;
import unnamed.ViewNodeType;

/**
 * A descriptor as the kind of a panel node of the timeline gives it.
 */
public interface PanelNodeType extends DataObjectType, ComponentNodeType, ViewNodeType, ElementNodeType
{
}
