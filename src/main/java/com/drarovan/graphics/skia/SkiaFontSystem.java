/*
 * Loads font faces through native code, either from a file path or from bytes read out of a
 * stream. Each load is timed with a TimingScope, and a nonzero native pointer is wrapped in a
 * SkiaFontFace. A zero pointer from the native loader becomes an IOException.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.FontFace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.Diagnostics;
import unnamed.TimingScope;

public class SkiaFontSystem
{
   public FontFace loadFontFace(final File file) throws IOException
   {
      // The absolute path serves both as the native load path and as the resulting face's family
      // name.
      final String path = file.getAbsolutePath();
      final TimingScope lcScope =
         TimingScope.start("SkiaFontSystem.loadFontFace(file:" + path + ")");
      try
      {
         final long fontFacePtr = loadFontFaceWithPath(path);
         if (fontFacePtr == 0)
         {
            throw new IOException("Error loading font from " + path);
         }
         return new SkiaFontFace(path, fontFacePtr);
      }
      finally
      {
         // Runs on success and on failure alike, so the timing scope is always ended.
         lcScope.end();
      }
   }

   private static native long loadFontFaceWithPath(final String path);

   public FontFace loadFontFace(final String name, final InputStream inStream)
      throws IOException
   {
      assert Diagnostics.check(inStream != null);
      final TimingScope lcScope =
         TimingScope.start("SkiaFontSystem.loadFontFace(stream:" + name + ")");
      try
      {
         // Reads the whole stream one byte at a time into a buffer starting at 10,000 bytes,
         // because the native loader takes one complete array.
         final ByteArrayOutputStream buffer = new ByteArrayOutputStream(10_000);
         int nextByte;
         while ( (nextByte = inStream.read()) != -1)
         {
            buffer.write(nextByte);
         }
         final long fontFacePtr = loadFontFaceWithData(buffer.toByteArray());
         if (fontFacePtr == 0)
         {
            throw new IOException("Error loading font");
         }
         // The caller's name, not anything read from the font data, becomes the family name.
         return new SkiaFontFace(name, fontFacePtr);
      }
      finally
      {
         // The caller's stream is closed here whether loading succeeded or threw.
         inStream.close();
         lcScope.end();
      }
   }

   private static native long loadFontFaceWithData(final byte[] data);
}
