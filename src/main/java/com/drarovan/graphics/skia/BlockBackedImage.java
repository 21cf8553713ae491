/*
 * Wraps a caller-supplied native pixel block as a Skia off-screen image. createWithContent asks
 * native code for a bitmap over the block's address, builds the image around the returned pointer,
 * then records the row stride. getPixels and getMemoryBlock both expose that same block. dispose
 * releases the Skia bitmap first and then disposes the block only when the image was created as
 * its owner.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.MemoryImage;
import com.drarovan.graphics.PixelFormat;

import java.nio.ByteBuffer;

import unnamed.Diagnostics;

public class BlockBackedImage extends SkiaOffScreenImage implements MemoryImage
{

   @Override
   public int getRowBytes()
   {
      // Uses the rowBytes passed at creation; otherwise assumes tightly packed rows.
      return rowBytes != 0 ? rowBytes : format.getBytesPerPixel() * width;
   }


   @Override
   public ByteBuffer getPixels()
   {
      return block.getByteBuffer();
   }

   @Override
   public NativeMemoryBlock getMemoryBlock()
   {
      return block;
   }


   public static BlockBackedImage createWithContent(
      final NativeMemoryBlock block, final int width, final int height, final int rowBytes,
      final PixelFormat format, final boolean ownsBlock)
   {
      final long bitmapPtr = createOffScreenBitmapWithContent(
         block.getAddress(), width, height, rowBytes, format.ordinal());
      final BlockBackedImage image =
         new BlockBackedImage(block, width, height, format, bitmapPtr, ownsBlock);
      // The stride is stored after construction because the constructor takes none. A 0 here makes
      // getRowBytes fall back to bytes-per-pixel times width, e.g. 4 × 100 = 400.
      image.rowBytes = rowBytes;
      return image;
   }


   protected BlockBackedImage(
      final NativeMemoryBlock block, final int width, final int height, final PixelFormat format,
      final long ptr, final boolean ownsBlock)

   {
      super(width, height, format, ptr);
      this.block = block;
      this.ownsBlock = ownsBlock;
   }


   @Override
   public void dispose()
   {
      assert Diagnostics.verify(!block.isDisposed());
      // super.dispose throws when called off the creating thread, so in that case the block is
      // left undisposed too. Otherwise the bitmap built over the block's address is destroyed
      // before the block itself.
      super.dispose();
      // A block passed in with ownsBlock false stays alive for its caller to dispose.
      if (ownsBlock)
      {
         block.dispose();
      }
   }

   private final NativeMemoryBlock block;
   private final boolean ownsBlock;
   private int rowBytes;
}
