/*
 * Handle for an active text input session tied to one target.
 */
package com.drarovan.windowing_system;

public interface TextInputSession {
    TextInputTarget getTextInputTarget();

    void cursorPositionChanged();

    void areaOnScreenChanged();

    void cancelComposition();
}
