/*
 * Binds a SkiaFontFace and a size to a native scaled-font object created at construction. Extents
 * queries, text measurement and native handles all go through that pointer until dispose frees it.
 * The settings object is kept in a field but is not passed to native creation.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.render_commands.NativeHandleHolder;

import unnamed.Diagnostics;

public class SkiaScaledFont implements ScaledFont, NativeHandleHolder
{
   private final SkiaFontFace fontFace;
   private final SkiaFontSettings fontSettings;
   private long nativePtr;


   static private native long create(long fontFacePtr, double fontSize);


   static private native void destroy(final long ptr);

   static private native long createNativeScaledFont(final long ptr);

   static private native FontExtents getFontExtents(long ptr);

   static private native TextExtents getTextExtents(long ptr, String text);


   public SkiaScaledFont(
      SkiaFontFace fontFace, double size, SkiaFontSettings settings)
   {
      assert Diagnostics.check(fontFace != null);
      assert Diagnostics.check(settings != null);
      this.fontFace = fontFace;
      this.fontSettings = settings;

      // Uses the face's current pointer, which is 0 if the face was already disposed.
      nativePtr = create(fontFace.getFontPointer(), size);
      // Zero means native creation failed, so no half-built font is returned.
      if (nativePtr == 0)
      {
         throw new IllegalStateException();
      }
   }

   @Override
   public void dispose()
   {
      // Zeroed after destroy so a second dispose does nothing.
      if (nativePtr != 0)
      {
         destroy(nativePtr);
         nativePtr = 0;
      }
   }


   @Override
   public FontExtents getExtents()
   {
      // Queries pass nativePtr as is, so after dispose native code receives 0.
      return getFontExtents(nativePtr);
   }

   @Override
   public TextExtents measureText(final String text)
   {
      return getTextExtents(nativePtr, text);
   }

   @Override
   public long getNativeHandle()
   {
      return createNativeScaledFont(nativePtr);
   }


}
