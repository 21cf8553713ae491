package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ObjectDescriptor;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link PreferenceCopy}s: creates them and gives the keys of their flags, threshold
 * and timeout.
 */
public class PreferenceDescriptor extends TypeInfo2
   implements ObjectDescriptor
{
   /**
    * This is the single instance, named DEFAULT, since the constructor is private.
    */
   public static final PreferenceDescriptor DEFAULT = new PreferenceDescriptor();

   private PreferenceDescriptor()
   {
      super("preference", 0);
   }

   @Override
   public Class getInstanceClass()
   {
      // This class must stay the class that createInstance returns.
      return PreferenceCopy.class;
   }

   @Override
   protected AbstractNode createInstance()
   {
      // Each call makes a new, separate node.
      return new PreferenceCopy();
   }

   /**
    * Keys are looked up by name on this descriptor. Names that also appear in ParameterIds, such
    * as active, visible, selected and pinned, are fetched through that other descriptor there.
    */
   public DescriptorKey activeParameter()
   {
      return key("active");
   }

   public DescriptorKey enabledParameter()
   {
      return key("enabled");
   }

   public DescriptorKey visibleParameter()
   {
      return key("visible");
   }

   public DescriptorKey selectedParameter()
   {
      return key("selected");
   }

   public DescriptorKey expandedParameter()
   {
      return key("expanded");
   }

   /**
    * Threshold and timeout are keyed like the flags; this descriptor does not check their values.
    */
   public DescriptorKey thresholdParameter()
   {
      return key("threshold");
   }

   public DescriptorKey timeoutParameter()
   {
      return key("timeout");
   }

   public DescriptorKey pinnedParameter()
   {
      return key("pinned");
   }

   public DescriptorKey mutedParameter()
   {
      return key("muted");
   }
}
