package com.drarovan.base.sound;

/**
 * Arithmetic on sample values that stays finite: a division by zero gives zero.
 */
public final class SoundMath
{
    private SoundMath()
    {
    }

    public static double multiply(final double a, final double b)
    {
        return a * b;
    }

    public static double divide(final double dividend, final double divisor)
    {
        // Only a divisor of exactly zero (0.0 or -0.0) is caught; for example, divide(5, 0) gives
        // 0.
        return divisor == 0.0 ? 0.0 : dividend / divisor;
    }
}
