package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline model seen as an entity; the runtime class of such copies implements it.
 */
public interface Entity extends unnamed.Entity
{
}
