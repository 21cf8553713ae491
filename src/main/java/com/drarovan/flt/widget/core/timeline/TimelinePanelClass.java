package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline panel gives it.
 */
public interface TimelinePanelClass
{
}
