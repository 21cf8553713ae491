/*
 * Java side of a native Skia off-screen bitmap, holding the native pointer plus size and pixel
 * format. It records the creating thread so dispose can refuse to run on any other. The canvas and
 * drawing operations required by RoutingMode all throw IllegalStateException here. What remains
 * usable is size, format, a native handle for render commands, and the native helper that
 * subclasses such as BlockBackedImage call to create bitmaps over existing memory.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.async.Callback;
import com.drarovan.graphics.Composition;
import com.drarovan.graphics.GraphicsImage;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.Rect;
import com.drarovan.graphics.RoutingMode;
import com.drarovan.graphics.render_commands.NativeHandleHolder;

import java.io.File;

public class SkiaOffScreenImage implements RoutingMode, NativeHandleHolder
{
   /**
    * Zero marks a disposed image.
    */
   protected long mSkiaOffScreenImagePtr;

   protected final int width;
   protected final int height;
   protected final PixelFormat format;
   private final Thread ownerThread;

   @Override
   public void dispose()
   {
      // The thread check comes before the zero check, so even a repeated dispose from another
      // thread throws.
      if (ownerThread != Thread.currentThread())
      {
         throw new IllegalStateException(
            "Skia images must be disposed on the thread which was used to create them");
      }
      if (mSkiaOffScreenImagePtr == 0)
      {
         return;
      }

      final long ptr = mSkiaOffScreenImagePtr;
      // Clearing the field before the native destroy means any later dispose sees zero and
      // returns.
      mSkiaOffScreenImagePtr = 0;
      destroy(ptr);
   }

   @Override
   public GraphicsImage getCanvas()
   {
      // Canvas access and every drawing method in this class throw.
      throw new IllegalStateException();
   }

   @Override
   public void flush()
   {
      throw new IllegalStateException();
   }

   @Override
   public void drawImage(GraphicsImage image, double srcX, double srcY, Rect srcRect)
   {
      throw new IllegalStateException();
   }

   @Override
   public void drawImage(GraphicsImage image, double x, double y, double scale)
   {
      throw new IllegalStateException();
   }

   @Override
   public void drawImage(GraphicsImage image, double x, double y)
   {
      throw new IllegalStateException();
   }

   @Override
   public int getWidth()
   {
      return width;
   }

   @Override
   public int getHeight()
   {
      return height;
   }

   @Override
   public PixelFormat getFormat()
   {
      return format;
   }

   @Override
   public void fillRect(int x, int y, int width, int height)
   {
      throw new IllegalStateException();
   }

   @Override
   public void drawFile(File file, Callback callback)
   {
      throw new IllegalStateException();
   }

   @Override
   public void drawImage(
      RoutingMode image, float[][] transform, Composition composition, int x, int y, float anchorX)
   {
      throw new IllegalStateException();
   }

   @Override
   public long getNativeHandle()
   {
      // Each call asks native code for a handle built from the current bitmap pointer.
      return createNativeOffScreenImage(mSkiaOffScreenImagePtr);
   }

   /**
    * Returns a native bitmap pointer over memory at nativePixelMemoryPtr. format carries the
    * PixelFormat ordinal, so the native side depends on the enum's declaration order.
    */
   protected static native long createOffScreenBitmapWithContent(
      long nativePixelMemoryPtr, int width,
      int height, int rowBytes, int format);


   private static native long createNativeOffScreenImage(long mSkiaOffScreenImagePtr);

   public SkiaOffScreenImage(int width, int height, PixelFormat format, long mSkiaOffScreenImagePtr)
   {
      this.width = width;
      this.height = height;
      this.format = format;
      this.mSkiaOffScreenImagePtr = mSkiaOffScreenImagePtr;

      // The constructing thread becomes the only one allowed to dispose this image.
      this.ownerThread = Thread.currentThread();
   }

   private static native void destroy(long mSkiaOffScreenImagePtr);

}
