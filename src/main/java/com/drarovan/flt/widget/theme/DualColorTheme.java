/*
 * Builds a theme that holds an accent color and a residual color, created only through the static
 * factory.
 */
package com.drarovan.flt.widget.theme;

import unnamed.ColorPairElement;
import unnamed.Target4;

public class DualColorTheme extends ColorPairTheme implements ColorPairElement {
   static final boolean assertionsDisabled = !DualColorTheme.class.desiredAssertionStatus();

   public static DualColorTheme create(Target4 accentColor, Target4 residualColor) {
      DualColorTheme theme = new DualColorTheme();
      // Colors are set before finishCreation, and validity is asserted afterwards only when
      // assertions are enabled.
      theme.initColors(accentColor, residualColor);
      theme.finishCreation();
      if(!assertionsDisabled && !Preconditions.check(theme.isValid())) {
         throw new AssertionError();
      } else {
         return theme;
      }
   }

   protected DualColorTheme() {
   }

   protected final void initColors(Target4 accentColor, Target4 residualColor) {
      this.setColors(accentColor, residualColor);
   }
}
