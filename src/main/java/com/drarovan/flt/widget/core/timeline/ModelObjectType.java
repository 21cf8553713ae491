package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor seen as the type of the timeline's model objects.
 */
public interface ModelObjectType extends unnamed.ModelObjectType
{
}
