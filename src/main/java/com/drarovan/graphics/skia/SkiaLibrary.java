/*
 * Performs one-time setup of the native Skia library: it logs the backend, marks the library
 * initialized, runs GraphicsSupport setup and then calls the native initializer.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.GraphicsSupport;

import unnamed.Diagnostics;

public class SkiaLibrary
{

   static void initialize(String backendName)
   {
      // A second call trips the assertion when assertions are enabled; otherwise it returns
      // without re-initializing.
      assert !initialized;
      if (initialized)
      {
         return;
      }
      Diagnostics.LOG.info("Initializing Skia graphics backend using " + backendName);
      initialized = true;
      GraphicsSupport.initialize();
      initSkia(backendName);
   }

   private static native void initSkia(String backendName);


   private static boolean initialized = false;


}
