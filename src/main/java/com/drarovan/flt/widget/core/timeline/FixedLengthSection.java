package com.drarovan.flt.widget.core.timeline;

/**
 * The fixed length section of the inspector, whose mode choice is labelled adaptive or custom.
 */
interface FixedLengthSection
{
}
