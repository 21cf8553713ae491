/*
 * Receives volume, pan and a min-to-max range, each as doubles.
 */
package com.drarovan.flt.document.core.master;

public interface DoubleValueSink {
    void setVolume(double volume);

    void setPan(double pan);

    void setRange(double minValue, double maxValue);
}
