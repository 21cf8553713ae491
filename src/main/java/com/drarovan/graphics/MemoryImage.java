package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.nio.ByteBuffer;

/**
 * An image whose pixels are held in memory that Java can read.
 */
public interface MemoryImage extends RoutingMode {

    /**
     * Bytes from the start of one row to the next in getPixels.
     */
    int getRowBytes();

    ByteBuffer getPixels();

    NativeMemoryBlock getMemoryBlock();

}
