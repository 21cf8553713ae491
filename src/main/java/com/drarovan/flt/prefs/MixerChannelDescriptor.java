package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link MixerChannel}s: creates them and gives the keys of their active, solo and
 * enabled flags and of their change events.
 */
public class MixerChannelDescriptor extends TypeInfo2
   implements ChildNodeDescriptor, ElementNodeDescriptor, OwnedNodeDescriptor
{
   /**
    * The only instance, since the constructor is private; callers share it.
    */
   public static final MixerChannelDescriptor INSTANCE = new MixerChannelDescriptor();

   private MixerChannelDescriptor() {
      super("prefs_mixer_channel", 0);
   }

   @Override
   public Class getInstanceClass() {
      // Must stay the class that createInstance returns.
      return MixerChannel.class;
   }

   @Override
   protected AbstractNode createInstance() {
      return new MixerChannel();
   }

   public DescriptorKey getActiveProperty() {
      return key("active");
   }

   public DescriptorKey getSoloProperty() {
      return key("solo");
   }

   public DescriptorKey getEnabledProperty() {
      return key("enabled");
   }

   public DescriptorKey getChangeEvent() {
      // The change event is reached through key() just like the active, solo and enabled flags.
      return key("change");
   }
}
