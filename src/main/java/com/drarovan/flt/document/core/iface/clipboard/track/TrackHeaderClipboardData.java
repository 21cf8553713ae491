package com.drarovan.flt.document.core.iface.clipboard.track;

/**
 * Track headers as they lie on the clipboard.
 */
public interface TrackHeaderClipboardData
{
    /** The tracks whose headers the data holds, from top to bottom. */
    java.util.List<?> getTracks();
}
