package com.drarovan.flt.widget.core.device;

/**
 * The chooser that owns the item filters it shows its items through.
 */
interface FilterOwner
{
}
