/*
 * Single enum type whose values are the OperatingSystemKind constants, each of which writes itself
 * into a builder.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public class OperatingSystemType extends EnumType {

   public static final OperatingSystemType INSTANCE = new OperatingSystemType();


   private OperatingSystemType() {
      super("operating_system_type", 4072);
   }

   public OperatingSystemKind[] getValues() {
      return OperatingSystemKind.values();
   }

   /**
    * Casts the builder's value, so that value must be an OperatingSystemKind.
    */
   @Override
   protected void apply(ValueBuilder builder) {
      ((OperatingSystemKind)builder.getValue()).applyTo(builder);
   }

   @Override
   public EnumValue[] getEnumValues() {
      return this.getValues();
   }

}
