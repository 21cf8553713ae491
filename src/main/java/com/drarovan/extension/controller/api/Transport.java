package com.drarovan.extension.controller.api;

/**
 * The program's transport as a controller sees it.
 */
public interface Transport
{
    void play();

    void stop();

    void record();

    void toggleLoop();

    void toggleMetronome();

    void toggleAutomationWrite();

    /**
     * Moves the play position by the given number of beats.
     */
    void incPosition(double beats);

    boolean isPlaying();

    boolean isRecording();

    boolean isLoopEnabled();

    boolean isMetronomeEnabled();

    boolean isAutomationWriteEnabled();

    /**
     * The play position in beats, the same unit incPosition moves it by.
     */
    double getPosition();
}
