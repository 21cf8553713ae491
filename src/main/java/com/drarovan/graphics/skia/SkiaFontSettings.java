/*
 * Mutable holder for four font rendering options: hinting, antialiasing, subpixel order and LCD
 * filter. Each option starts at its enum's DEFAULT constant. SkiaGraphicsSystem hands one out per
 * createFontSettings call, and SkiaScaledFont receives either a caller's instance or a fresh
 * default one.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.FontAntialias;
import com.drarovan.graphics.FontHinting;
import com.drarovan.graphics.FontSettings;
import com.drarovan.graphics.LcdFilter;
import com.drarovan.graphics.SubpixelOrder;

public class SkiaFontSettings implements FontSettings
{
   private FontHinting hinting = FontHinting.DEFAULT;
   private FontAntialias antialias = FontAntialias.DEFAULT;
   private SubpixelOrder subpixelOrder = SubpixelOrder.DEFAULT;
   private LcdFilter lcdFilter = LcdFilter.DEFAULT;

   /**
    * Empty because the options live only in Java fields and no native resource is held.
    */
   @Override
   public void dispose()
   {
   }

   @Override
   public FontHinting getHinting()
   {
      return hinting;
   }

   /**
    * Setters store the value as given without checks, so passing null replaces the default with
    * null.
    */
   @Override
   public void setHinting(FontHinting hinting)
   {
      this.hinting = hinting;
   }

   @Override
   public FontAntialias getAntialias()
   {
      return antialias;
   }

   @Override
   public void setAntialias(FontAntialias antialias)
   {
      this.antialias = antialias;
   }

   @Override
   public SubpixelOrder getSubpixelOrder()
   {
      return subpixelOrder;
   }

   @Override
   public void setSubpixelOrder(SubpixelOrder subpixelOrder)
   {
      this.subpixelOrder = subpixelOrder;
   }

   @Override
   public LcdFilter getLcdFilter()
   {
      return lcdFilter;
   }

   @Override
   public void setLcdFilter(LcdFilter lcdFilter)
   {
      this.lcdFilter = lcdFilter;
   }
}
