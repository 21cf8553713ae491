package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a view container gives it.
 */
public interface ViewContainerClass
{
}
