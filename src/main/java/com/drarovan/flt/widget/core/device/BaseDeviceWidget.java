/*
 * Abstract base for device widget items that hold a DeviceContent. Subclasses supply the content
 * through setContent, and getContent hands it out. copy goes through a ParameterCopier, and each
 * instance reports the shared DeviceWidgetDescriptor.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.AbstractItem;
import unnamed.DeviceContent;
import unnamed.DeviceWidgetApi;
import unnamed.Invariants2;

public abstract class BaseDeviceWidget extends AbstractItem implements DeviceWidgetApi
{
   protected DeviceContent content;

   protected BaseDeviceWidget()
   {
   }

   /**
    * Only subclasses can call this; a null content fails the assertion when assertions are
    * enabled.
    */
   protected final void setContent(final DeviceContent content)
   {
      assert Invariants2.check(content != null);
      this.content = content;
   }

   @Override
   public DeviceWidgetCopy copy()
   {
      return (DeviceWidgetCopy) new ParameterCopier().copy((DeviceWidgetCopy) this);
   }

   public DeviceWidgetDescriptor getDescriptor()
   {
      return DeviceWidgetDescriptor.INSTANCE;
   }

   public DeviceContent getContent()
   {
      return this.content;
   }

   @Override
   public void validate() throws InvariantFailedException
   {
      super.validate();
   }

}
