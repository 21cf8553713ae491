package com.drarovan.flt.document.core.master.device;

/**
 * The settings of a kind of source parameter, as its descriptor gives them.
 */
public interface SourceSettings
{
}
