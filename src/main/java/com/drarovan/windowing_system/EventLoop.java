package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.DisplayEvent;

/**
 * The event loop of a display: events posted from any thread are queued and dispatched one after another on the thread that made
 * the loop, which runs {@link #run()}, until {@link #quit()} is called. That thread is the event thread from the start, so the
 * windows that the program opens before it runs the loop are made on the event thread.
 */
public class EventLoop {
    private final BlockingQueue<DisplayEvent> events = new LinkedBlockingQueue<>();
    private final ErrorHandler errorHandler;
    /**
     * The loop belongs to the constructing thread, which must be the one that calls run().
     */
    private final Thread thread = Thread.currentThread();
    private volatile boolean running;
    private volatile boolean quitRequested;

    /**
     * Creates an event loop that reports errors thrown by events to {@code errorHandler}.
     */
    public EventLoop(final ErrorHandler errorHandler) {
        assert check(errorHandler != null);
        this.errorHandler = errorHandler;
    }

    /**
     * Queues {@code event}; it is dispatched on the event loop's thread.
     */
    public void dispatch(final DisplayEvent event) {
        assert check(event != null);
        events.add(event);
    }

    /**
     * Returns whether the calling thread runs this event loop.
     */
    public boolean isCurrentThread() {
        return Thread.currentThread() == thread;
    }

    /**
     * Returns whether the event thread is running this event loop.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Dispatches the queued events on the event thread, waiting for new ones, until {@link #quit()} is called.
     */
    public void run() {
        // run() must be on that thread and not already running.
        assert check(isCurrentThread() && !running);
        running = true;
        try {
            // Checked after each event, so quit() ends the loop after the current one and anything
            // still queued is dropped.
            while (!quitRequested) {
                final DisplayEvent event;
                try {
                    event = events.take();
                } catch (final InterruptedException e) {
                    // Keeps the interrupt flag set for the caller and ends the loop without
                    // quit().
                    Thread.currentThread().interrupt();
                    return;
                }
                try {
                    event.dispatch();
                } catch (final RuntimeException | Error e) {
                    // An event that throws is reported and the loop goes on to the next one.
                    errorHandler.onError(e);
                }
            }
        } finally {
            // Cleared however the loop ends, including an interrupt or a throw from the error
            // handler.
            running = false;
        }
    }

    /**
     * Ends the loop after the event being dispatched; events still queued are dropped.
     */
    public void quit() {
        // Set before the wake-up event is queued and never cleared, so a loop that has quit ends
        // at once if run again.
        quitRequested = true;
        // Wakes the loop if it waits for an event.
        events.add(new QuitEvent());
    }

    private static final class QuitEvent extends DisplayEvent {
        @Override
        public void dispatch() {
            // The loop ends because quitRequested is set.
        }
    }
}
