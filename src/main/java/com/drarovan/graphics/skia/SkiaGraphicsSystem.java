/*
 * Skia implementation of the graphics system. Per-backend factories lazily create one instance,
 * whose constructor records itself in the shared static field and initializes the native library
 * for that backend. Font loading is delegated to a SkiaFontSystem, and font settings and scaled
 * fonts are built from the Skia types. Image creation wraps native memory blocks in
 * BlockBackedImage.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontSettings;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.MemoryImage;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.render_commands.NamedFontSource;
import com.drarovan.graphics.render_commands.NativeRenderCommandFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AssertUtil;

public class SkiaGraphicsSystem implements GraphicsSystem, NativeRenderCommandFactory
{
   /**
    * The factory name gets a "skia-" prefix, e.g. "gl" yields "skia-gl", while the bare name is
    * what reaches the native initializer.
    */
   public static NamedFontSource createFactory(final String name, final boolean gpuBacked)
   {
      return new SkiaBackendFactory("skia-" + name, name, gpuBacked);
   }

   /**
    * These constants only build factories. No native work happens until some factory's
    * getDescriptor creates the instance, and because instance is one static field the first
    * backend requested is the one used.
    */
   public static final NamedFontSource SOFTWARE = createFactory("software", false);
   public static final NamedFontSource GL = createFactory("gl", true);
   public static final NamedFontSource VULKAN = createFactory("vulkan", true);
   public static final NamedFontSource VULKAN_GRAPHITE = createFactory("vulkan-graphite", true);

   private final SkiaFontSystem fontSystem = new SkiaFontSystem();
   /**
    * Shared with SkiaBackendFactory, which reads it and creates it when null.
    */
   static SkiaGraphicsSystem instance;
   private final String backendName;
   private final boolean gpuBacked;


   SkiaGraphicsSystem(final String backendName, final boolean gpuBacked)
   {
      assert AssertUtil.check(instance == null);
      // Assigned before native initialization, so the field is already set even if
      // SkiaLibrary.initialize throws.
      instance = this;
      SkiaLibrary.initialize(backendName);
      this.backendName = backendName;
      this.gpuBacked = gpuBacked;
   }

   public String getBackendName()
   {
      return backendName;
   }

   @Override
   public boolean isValid()
   {
      // Reports the GPU flag given at construction, so the software backend returns false.
      return gpuBacked;
   }


   @Override
   public native long createNativeRenderCommandExecutor();

   @Override
   public FontFace loadFontFace(final File file) throws IOException
   {
      return fontSystem.loadFontFace(file);
   }

   @Override
   public FontFace loadFontFace(final String name, final InputStream input)
      throws IOException
   {
      return fontSystem.loadFontFace(name, input);
   }

   @Override
   public FontSettings createFontSettings()
   {
      return new SkiaFontSettings();
   }

   @Override
   public FontFace defaultFontFace()
   {
      // No built-in face exists, so callers must load one through loadFontFace.
      throw new IllegalStateException();
   }

   @Override
   public ScaledFont createScaledFont(final FontFace fontFace, final double size, final FontSettings settings)
   {
      // The casts throw ClassCastException for faces or settings that did not come from this
      // system's Skia types.
      return new SkiaScaledFont(
         (SkiaFontFace) fontFace, size, (SkiaFontSettings) settings);
   }

   @Override
   public ScaledFont createScaledFont(final FontFace fontFace, final double size)
   {
      return new SkiaScaledFont(
         (SkiaFontFace) fontFace, size, new SkiaFontSettings());
   }


   public BlockBackedImage createContentBitmap(
      final NativeMemoryBlock block, final int width, final int height, final int rowBytes,
      final PixelFormat format, final boolean ownsBlock)
   {
      return BlockBackedImage.createWithContent(
         block, width, height, rowBytes, format, ownsBlock);
   }

   @Override
   public int rowBytes(final PixelFormat format, final int width)
   {
      // Tightly packed stride, e.g. 4 bytes per pixel × 100 pixels = 400. This is the same value
      // BlockBackedImage uses when its stride is 0.
      return format.getBytesPerPixel() * width;
   }

   @Override
   public MemoryImage createImage(
      final NativeMemoryBlock block, final int width, final int height,
      final int rowBytes, final PixelFormat format, final boolean ownsBlock)
   {
      return createContentBitmap(block, width, height, rowBytes, format, ownsBlock);
   }
}
