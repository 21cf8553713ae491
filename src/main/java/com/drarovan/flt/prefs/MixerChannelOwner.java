package com.drarovan.flt.prefs;

/**
 * The node that mixer channels sit in.
 */
public class MixerChannelOwner extends ParentNode implements NodeOwner
{
   /**
    * Being a NodeOwner lets a child's getNodeOwner cast it without failing.
    */
   public MixerChannelOwner() {
   }
}
