/*
 * Abstract base for widgets built on WidgetBase. It adds an empty final setUpHook, a copy made
 * through a ParameterCopier, and the shared BaseWidgetDescriptor.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.WidgetApi;

public abstract class BaseWidget extends WidgetBase implements WidgetApi
{
   protected BaseWidget()
   {
   }

   /**
    * Final and empty, so subclasses cannot put work in this hook.
    */
   protected final void setUpHook()
   {
      // empty body
   }

   @Override
   public NavMode copy()
   {
      return (NavMode) new ParameterCopier().copy((NavMode) this);
   }

   public BaseWidgetDescriptor getDescriptor()
   {
      return BaseWidgetDescriptor.INSTANCE;
   }

   @Override
   public void validate() throws InvariantFailedException
   {
      super.validate();
   }

}
