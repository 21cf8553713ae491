package com.drarovan.windowing_system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyWindowingSystem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import unnamed.MouseCaptureEvent;

/**
 * Rules of {@link Display}: the order of posted tasks and the mouse capture, on the headless display.
 */
class DisplayTest {
    static {
        // Selects the headless display, as BWTEST_USE_HEADLESS does, whichever test loads WindowingSystem first.
        System.setProperty("windowingSystems", DummyWindowingSystem.class.getName());
    }

    /**
     * Filled on the event loop thread and read on the test thread, so it is a copy-on-write list
     * that both threads use without locking.
     */
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();
    private final ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void onFatalError(final Throwable throwable) {
            errors.add(throwable);
        }

        @Override
        public void onError(final Throwable throwable) {
            errors.add(throwable);
        }
    };
    private Display display;
    private Thread loop;

    @BeforeEach
    void startDisplay() throws InterruptedException {
        // The loop runs on the thread that made it and its display, as the program's start does.
        final CountDownLatch made = new CountDownLatch(1);
        loop = new Thread(() -> {
            final EventLoop eventLoop = new EventLoop(errorHandler);
            // The display field is written on the loop thread. The latch below makes it visible to
            // the test thread before any test reads it.
            display = DummyWindowingSystem.getInstance().createDisplay("test", "1", "test", eventLoop, errorHandler);
            made.countDown();
            eventLoop.run();
        }, "event loop");
        loop.start();
        made.await();
    }

    @AfterEach
    void closeDisplay() throws InterruptedException {
        // Close goes through the loop like any other task. The join is bounded to 5 s so a loop
        // that never ends cannot stall the run.
        display.asyncExec(display::close);
        loop.join(5000);
    }

    @Test
    void runAndWaitRunsAfterEarlierTasksAndReturnsWhenTheRunnableFails() {
        final List<String> order = new CopyOnWriteArrayList<>();
        display.asyncExec(() -> order.add("async"));
        final RuntimeException failure = new RuntimeException("failing task");
        display.runAndWait(() -> {
            order.add("wait");
            throw failure;
        });
        // runAndWait returned normally: the thrown failure went to the error handler, not to the
        // caller.
        assertEquals(List.of("async", "wait"), order);
        assertEquals(List.of(failure), errors);
    }

    @Test
    void secondMouseCaptureWithoutReleaseFails() {
        final MouseCaptureEvent first = new MouseCaptureEvent(display, null);
        final MouseCaptureEvent second = new MouseCaptureEvent(display, null);
        display.postEvent(first);
        // first was posted earlier, so it holds the capture when this runs and this is the call
        // that fails. The AssertionError reaches the handler, not the caller.
        display.runAndWait(() -> display.setMouseCapture(second));
        display.runAndWait(() -> display.releaseMouseCapture(first));
        // Once first is released, taking the capture for second adds no error.
        display.runAndWait(() -> display.setMouseCapture(second));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof AssertionError);
        // Releasing the capture by its holder adds no error either.
        display.runAndWait(() -> display.releaseMouseCapture(second));
        assertEquals(1, errors.size());
    }
}
