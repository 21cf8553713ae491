package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor seen as the type of the timeline's entities.
 */
public interface EntityType extends unnamed.EntityType
{
}
