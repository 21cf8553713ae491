package com.drarovan.graphics;

/**
 * A font rendering option held by FontSettings.
 */
public enum SubpixelOrder {
	DEFAULT, RGB, BGR, VRGB, VBGR
}
