package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.async.Callback;
import com.drarovan.flt.document.core.master.LoadedDocument;

import org.junit.jupiter.api.Test;

class DocumentLoadListenerTest
{
    /** Counts the completions it is told of. */
    private static final class Completions implements Callback
    {
        int count;

        @Override
        public void taskCompleted()
        {
            count++;
        }

        /**
         * Failures are not counted, so a failed load would leave the count at zero.
         */
        @Override
        public void taskFailed(final String reason)
        {
        }
    }

    private static DocumentLoader loader()
    {
        // Runnable::run runs what it is given at once on the calling thread, so the effects are
        // visible when documentLoaded returns.
        return new DocumentLoader(new SessionContext(), null, null, null, Runnable::run, null, null, null, null);
    }

    @Test
    void aLoadedDocumentGetsAStartedSessionAndACancelledOneOnlyCompletes()
    {
        final Object content = new Object();
        final DocumentLoader loader = loader();
        final Completions done = new Completions();
        // A loaded document starts a session that holds the loaded content, and the callback
        // completes once.
        loader.createHandler(done).documentLoaded(new LoadedDocument(content));
        assertTrue(loader.getSession().isStarted());
        assertSame(content, loader.getSession().getContent());
        assertEquals(1, done.count);

        final DocumentLoader cancelled = loader();
        final Completions cancelledDone = new Completions();
        // After cancel no session is created, but the callback still completes exactly once.
        cancelled.cancel();
        cancelled.createHandler(cancelledDone).documentLoaded(new LoadedDocument(content));
        assertNull(cancelled.getSession());
        assertEquals(1, cancelledDone.count);
    }
}
