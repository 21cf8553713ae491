/*
 * Creates the single shared SkiaGraphicsSystem for one backend name and GPU flag on first use.
 * Each getDescriptor call then wraps that instance in a new NativeRenderCommandExecutor.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.render_commands.NamedFontSource;
import com.drarovan.graphics.render_commands.NativeRenderCommandExecutor;
import com.drarovan.graphics.render_commands.RenderCommandSink;

import java.util.Objects;

import unnamed.AssertUtil;

class SkiaBackendFactory extends NamedFontSource
{

   final String backendName;
   final boolean gpuBacked;

   SkiaBackendFactory(
      final String name, final String backendName,
      final boolean gpuBacked)
   {
      super(name);
      this.backendName = backendName;
      this.gpuBacked = gpuBacked;
   }

   @Override
   public RenderCommandSink getDescriptor()
   {
      // Once an instance exists, this factory must match its backend name and GPU flag. With
      // assertions off, a mismatched factory simply reuses whichever backend was created first.
      assert AssertUtil.check(SkiaGraphicsSystem.instance == null ||
         (
            Objects.equals(
               SkiaGraphicsSystem.instance.getBackendName(), backendName)
               && SkiaGraphicsSystem.instance.isValid() == gpuBacked));


      if (SkiaGraphicsSystem.instance == null)
      {
         SkiaGraphicsSystem.instance = new SkiaGraphicsSystem(backendName, gpuBacked);
      }

      return new NativeRenderCommandExecutor(SkiaGraphicsSystem.instance);
   }
}
