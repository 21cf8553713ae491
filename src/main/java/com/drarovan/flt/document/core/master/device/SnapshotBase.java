package com.drarovan.flt.document.core.master.device;

/**
 * A copy of a node taken as a snapshot of its state.
 */
public interface SnapshotBase
{
}
