/*
 * Describes one kind of widget record, an available-package info entry, through a single shared
 * descriptor that names the facet, reports the record class, creates records and registers one
 * extra field after the base fields. That extra field is the available-package reference with id
 * 8810. Reads and writes arrive through several overloads that cast the target to
 * AvailablePackageInfoRecord and funnel into getField and setField. Those two switch on the
 * numeric field id and hand unknown ids to the superclass.
 */
package com.drarovan.flt.widget.package_manager;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.List;

import unnamed.EnumParameter;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.BaseObject6;
import unnamed.Component;
import unnamed.Invariants2;
import unnamed.ReferenceStrength;

public class AvailablePackageInfoWidget extends NodeFacet {
   /**
    * Sole instance, made at class load through the private constructor; it is also passed as the
    * owner when the package field descriptor is built.
    */
   public static final AvailablePackageInfoWidget instance = new AvailablePackageInfoWidget();
   static final boolean assertionsDisabled = !AvailablePackageInfoWidget.class.desiredAssertionStatus();
   private static EnumParameter availablePackageTable = null;

   private AvailablePackageInfoWidget() {
      super("available_package_info_in_browser_widget", 4848);
   }

   @Override
   public void init() {
      // Field registration always starts from the base default resolver list,
      // NodeFacet.defaultFields.
      initFields(NodeFacet.defaultFields);
   }

   @Override
   protected void initFields(List nodePathResolvers) {
      // Base fields are added first and the package field after them, so the extra field follows
      // the inherited ones.
      super.initFields(nodePathResolvers);
      this.addField(this.getAvailablePackageTable(), nodePathResolvers);
   }

   @Override
   public void finishInit() {
      super.finishInit();
   }

   @Override
   public Class getRecordClass() {
      return com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord.class;
   }

   protected com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord newRecord() {
      return new com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord();
   }

   @Override
   public String getGroupName() {
      return "package_manager";
   }

   public EnumParameter getAvailablePackageTable() {
      // Built on the first call and kept in the static slot, so every later call returns the same
      // descriptor with id 8810, the id that setField and getField switch on.
      if(availablePackageTable == null) {
         availablePackageTable = new EnumParameter("available_package", 8810, instance, com.drarovan.flt.packaging.manager.AvailablePackageType.INSTANCE, ReferenceStrength.SHARED, "available_package", false, 257);
      }

      // The non-null check runs only when assertions are enabled; otherwise the descriptor is
      // returned directly.
      if(!assertionsDisabled && !Invariants2.check(availablePackageTable != null)) {
         throw new AssertionError();
      } else {
         return availablePackageTable;
      }
   }

   protected void setField(com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord r, int fieldIndex, AbstractNode value) {
      if(!assertionsDisabled && !Invariants2.check(r != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(fieldIndex != 0)) {
         throw new AssertionError();
      } else {
         // Only id 8810 is stored on the record here; for example id 7598 falls to the superclass
         // store, even though getField reads that id from the record's title.
         switch(fieldIndex) {
         case 8810:
            r.availablePackage = (com.drarovan.flt.packaging.manager.AvailablePackage)value;
            break;
         default:
            super.storeField(r, fieldIndex, value);
         }

      }
   }

   public AbstractNode getField(com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord r, int fieldIndex) {
      if(!assertionsDisabled && !Invariants2.check(r != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(fieldIndex != 0)) {
         throw new AssertionError();
      } else {
         // Four ids are answered from the record's own getters; any other id, including ones set
         // through the superclass, is resolved by the superclass.
         switch(fieldIndex) {
         case 7598:
            return r.getTitle();
         case 7605:
            return r.getDescription();
         case 7661:
            return r.getStatus();
         case 8810:
            return r.getAvailablePackage();
         default:
            return super.getField(r, fieldIndex);
         }
      }
   }

   @Override
   protected AbstractItem createItem() {
      return this.newRecord();
   }

   // The typed overloads below all forward to the record-specific accessors.
   @Override
   public AbstractNode getField(BaseObject6 r, int fieldIndex) {
      // The cast throws ClassCastException when the object is not an AvailablePackageInfoRecord.
      return this.getField((com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord)r, fieldIndex);
   }

   @Override
   protected void storeField(BaseObject6 r, int fieldIndex, AbstractNode value) {
      this.setField((com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord)r, fieldIndex, value);
   }

   @Override
   public AbstractNode getField(Component r, int fieldIndex) {
      return this.getField((com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord)r, fieldIndex);
   }

   @Override
   protected void storeField(Component r, int fieldIndex, AbstractNode value) {
      this.setField((com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord)r, fieldIndex, value);
   }

   @Override
   protected void writeField(Container r, int fieldIndex, AbstractNode value) {
      this.setField((com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord)r, fieldIndex, value);
   }

   @Override
   public AbstractNode readField(Container r, int fieldIndex) {
      return this.getField((com.drarovan.flt.widget.package_manager.AvailablePackageInfoRecord)r, fieldIndex);
   }

   @Override
   protected AbstractNode createNode() {
      return this.newRecord();
   }
}
