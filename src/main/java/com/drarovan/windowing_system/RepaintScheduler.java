package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;

/**
 * Invokes {@link #onTick()} periodically at a fixed frequency from its own thread.
 */
public class RepaintScheduler extends DisplayAttachment {
    private final double frequencyHz;
    private final double periodNanos;
    private Thread thread;

    private boolean stopRequested;
    private long lastTickNanos;

    /**
     * Creates a new {@code RepaintScheduler} object with the specified display and target frequency.
     *
     * @param frequencyHz the repaint frequency in Hz. The frequency must be in the range [20, 999].
     */
    @SuppressWarnings("WeakerAccess")
    public RepaintScheduler(final Display display, final double frequencyHz) {
        super(display);
        // The constructor accepts up to 999 Hz, the same range that computePeriodNanos asserts.
        assert check(frequencyHz >= 20.0 && frequencyHz <= 999.0);
        this.frequencyHz = frequencyHz;
        this.periodNanos = computePeriodNanos(frequencyHz);
    }

    /**
     * Starts a new repaint thread. While the repaint thread is running, this method has no effect.
     */
    public void start() {
        // With assertions off, a second start is ignored instead of spawning another thread.
        assert check(thread == null);
        if (thread != null) {
            return;
        }
        stopRequested = false;
        thread = new Thread(this::run, "Paint scheduler " + frequencyHz + " Hz");
        thread.start();
    }

    /**
     * Stops the running repaint thread. While the repaint thread is not running, this method has no effect.
     */
    public void stop() {
        assert check(thread != null);
        if (thread == null) {
            return;
        }
        // Joining from the scheduler's own thread would deadlock.
        assert check(Thread.currentThread() != thread);
        // The flag is not volatile; the interrupt is what reliably wakes the thread out of sleep.
        stopRequested = true;
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException ignore) {
        }
        thread = null;
    }

    /**
     * Returns the period length in nanoseconds for the given frequency. The frequency must be in the range [20, 999].
     */
    private static double computePeriodNanos(final double frequencyHz) {
        assert check(frequencyHz >= 20.0 && frequencyHz <= 999.0);
        // For example, 60 Hz gives a period of about 16,666,667 ns.
        return (1.0 / frequencyHz) * 1.0E9;
    }

    private void run() {
        lastTickNanos = System.nanoTime();
        while (!stopRequested) {
            final long now = System.nanoTime();
            // Rounds up to the next period boundary after lastTickNanos, so ticks stay on a fixed
            // grid rather than drifting by onTick duration.
            long n = (long) Math.ceil((now - lastTickNanos) / periodNanos);
            final long nextFrameNanos = Math.round(lastTickNanos + (periodNanos * n));
            // When now lies exactly on a boundary the wait is 0 and the tick runs at once.
            long nanosUntilTick = Math.max(0, nextFrameNanos - now);
            long millisUntilTick = nanosUntilTick / 1000000;
            // Thread.sleep takes millis plus a sub-millisecond remainder under 1,000,000 ns.
            nanosUntilTick = nanosUntilTick - (millisUntilTick * 1000000);
            try {
                Thread.sleep(millisUntilTick, (int) nanosUntilTick);
            } catch (InterruptedException e) {
                if (stopRequested) {
                    return;
                }
                // Any other interrupt resets the grid to now and ticks immediately.
                lastTickNanos = System.nanoTime();
            }
            onTick();
        }
    }

}
