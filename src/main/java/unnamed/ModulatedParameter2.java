/*
 * Builds this parameter through a static factory that constructs, initializes and completes
 * creation in one call, then asserts that the result reports itself created.
 */
package unnamed;

import com.drarovan.flt.prefs.PrefsAssert;

public class ModulatedParameter2 extends AbstractParameter52 implements Modulatable2
{
   static final boolean assertionsDisabled;
   
   static {
      assertionsDisabled = !ModulatedParameter2.class.desiredAssertionStatus();
   }
   
   /**
    * Callers go through this factory because the constructor is protected; initialization happens
    * before completeCreation.
    */
   public static ModulatedParameter2 create(final ParameterHost host, final int index, final ParameterInfo info, final int flags) {
      final ModulatedParameter2 modulatedParameter2 = new ModulatedParameter2();
      modulatedParameter2.init(host, index, info, flags);
      modulatedParameter2.completeCreation();
      if (!ModulatedParameter2.assertionsDisabled && !PrefsAssert.check(modulatedParameter2.isCreated())) {
         throw new AssertionError();
      }
      return modulatedParameter2;
   }
   
   protected ModulatedParameter2() {
   }
   
   /**
    * Final, so subclasses cannot change the order: initParameter with the host, index, info and
    * flags, then finishInit.
    */
   protected final void init(final ParameterHost host, final int index, final ParameterInfo info, final int flags) {
      super.initParameter(host, index, info, flags);
      this.finishInit();
   }
}
