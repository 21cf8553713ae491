package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CopyableObject;

/**
 * A preference with active, enabled, visible, selected, expanded, pinned and muted flags, a
 * threshold and a timeout: the concrete class of {@link BasePreference}, created by
 * {@link PreferenceDescriptor}.
 */
public class PreferenceCopy extends BasePreference
   implements CopyableObject
{
   /**
    * PreferenceDescriptor creates instances through this public no-argument constructor.
    */
   public PreferenceCopy()
   {
   }
}
