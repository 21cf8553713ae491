/*
 * Holds a native font-face pointer produced by SkiaFontSystem together with its family name.
 * getFontPointer hands the raw pointer to SkiaScaledFont, while getNativeHandle asks native code
 * for a separate handle built from it.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.render_commands.NativeHandleHolder;

public class SkiaFontFace implements NativeHandleHolder, FontFace
{
   private long mSkiaFontFacePtr = 0;
   private final String familyName;

   SkiaFontFace(final String familyName, final long mSkiaFontFacePtr)
   {
      // A zero pointer means native loading failed, so construction is refused.
      if (mSkiaFontFacePtr == 0)
      {
         throw new IllegalStateException();
      }

      this.familyName = familyName;
      this.mSkiaFontFacePtr = mSkiaFontFacePtr;
   }


   @Override
   public void dispose()
   {
      // Zeroing after destroy makes repeated dispose calls no-ops, and getNativeHandle then
      // throws.
      if (mSkiaFontFacePtr != 0)
      {
         destroyFont(mSkiaFontFacePtr);
         mSkiaFontFacePtr = 0;
      }
   }

   private static native void destroyFont(long mSkiaFontFacePtr);

   @Override
   public String getFamilyName()
   {
      return familyName;
   }

   @Override
   public long getNativeHandle()
   {
      if (mSkiaFontFacePtr == 0)
      {
         throw new IllegalStateException();
      }
      // Each call goes to native code with the pointer rather than returning the pointer itself.
      return createNativeFontFace(mSkiaFontFacePtr);
   }

   private static native long createNativeFontFace(long mSkiaFontFacePtr);


   long getFontPointer()
   {
      return mSkiaFontFacePtr;
   }
}
