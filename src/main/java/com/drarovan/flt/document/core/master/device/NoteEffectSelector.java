/*
 * Singleton device type for note-effect selector models, registering only the base device fields.
 * Its generic default and factory methods all delegate to the NoteEffectSelectorModel ones, so
 * each creation path yields that class.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

public class NoteEffectSelector extends DeviceType {
   /**
    * Created eagerly; the private constructor allows no other instance.
    */
   public static final NoteEffectSelector INSTANCE = new NoteEffectSelector();

   private NoteEffectSelector() {
      super("note_effect_selector", 3352);
   }

   @Override
   public void initialize() {
      // No fields beyond BASE_FIELDS are registered.
      this.initializeFields(DeviceType.BASE_FIELDS);
   }

   @Override
   protected void initializeFields(List fields) {
      super.initializeFields(fields);
   }

   @Override
   public void postInitialize() {
      super.postInitialize();
   }

   @Override
   public Class getInstanceClass() {
      return NoteEffectSelectorModel.class;
   }

   protected NoteEffectSelectorModel createParameter() {
      // Each call builds a new model; createModel and createNode both go through here.
      return new NoteEffectSelectorModel();
   }

   @Override
   public boolean isInstantiable() {
      return true;
   }

   public NoteEffectSelectorModel getDefaultInstance() {
      // Returns the shared default held by the model class, not a new instance.
      return NoteEffectSelectorModel.getDefault();
   }

   @Override
   public String getCategory() {
      return "device";
   }

   @Override
   public DeviceModel getDefaultModel() {
      return this.getDefaultInstance();
   }

   @Override
   protected DeviceModel createModel() {
      return this.createParameter();
   }

   @Override
   public AbstractNode getDefaultNode() {
      return this.getDefaultInstance();
   }

   @Override
   protected AbstractNode createNode() {
      return this.createParameter();
   }
}
