package com.drarovan.base.platform;

/**
 * The look of the views that nodes create for display; the views keep the one they are made with.
 */
public interface LookAndFeel {
}
