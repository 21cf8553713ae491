package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * A close request for the main window, posted as a backend posts it, ends the display's loop and with it the program.
 */
class MainWindowCloseStartTest {
    @Test
    void closeRequestForMainWindowEndsTheProgram() throws Exception {
        final Application application = RunningProgram.start();
        // The event goes straight to the display, not through post, because post waits on a loop
        // that this event ends.
        application.getDisplay().postEvent(new unnamed.WindowCloseRequestEvent(application.getMainWindow()));
        // The join is bounded, so a loop that does not end fails the test instead of hanging it.
        RunningProgram.mainThread().join(5000);
        assertFalse(RunningProgram.mainThread().isAlive());
        assertFalse(application.getDisplay().isRunning());
    }
}
