package com.drarovan.flt.prefs;

import unnamed.EventOrigin;

/**
 * A mixer channel with active, soloed and enabled flags: the concrete class of
 * {@link AbstractMixerChannel}, created by {@link MixerChannelDescriptor}.
 */
public class MixerChannel extends AbstractMixerChannel implements ChildNode, ElementNode, EventOrigin {

   /**
    * Public no-argument constructor; MixerChannelDescriptor.createInstance calls it.
    */
   public MixerChannel() {
   }
}
