package com.drarovan.flt.document.core.master.device;

/**
 * A device parameter seen as the node of a plug-in.
 */
public interface PluginNode
{
}
