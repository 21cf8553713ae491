package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.AutomationPoint;

/**
 * Clipboard content made of audio clips.
 */
public interface AudioClipContent extends AutomationPoint
{
}
