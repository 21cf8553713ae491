package com.drarovan.graphics;

/**
 * Rendering options of a scaled font.
 */
public interface FontSettings extends FontOptions {

    FontHinting getHinting();

    void setHinting(FontHinting hinting);

    FontAntialias getAntialias();

    void setAntialias(FontAntialias antialias);

    SubpixelOrder getSubpixelOrder();

    void setSubpixelOrder(SubpixelOrder subpixelOrder);

    LcdFilter getLcdFilter();

    void setLcdFilter(LcdFilter lcdFilter);

    /**
     * Releases the settings made by GraphicsSystem.createFontSettings.
     */
    void dispose();

}
