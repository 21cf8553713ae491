/*
 * Base step processor that fills each block from the bound process context's input, using a lookup
 * built from a path's entries, and then passes the block to the subclass's processBlock. attach
 * records the host once and creates the state handle. bind must succeed before process is called,
 * because process reads the context without checking it. prepare and finish always return
 * CONTINUE, and stop, pause and resume do nothing.
 */
package unnamed;

import java.util.List;

/**
 * Helps with step processing.
 */
abstract class AbstractStepProcessor implements StepProcessor {

    /** State handle created when the host is attached. */
    private StateHandle state;

    protected Lookup lookup;

    /** Owner of this processor. */
    private StepHost host;

    /** Attached process context. */
    private ProcessContext context;

    /** Tracks if any data was copied. */
    private boolean sawOutput;

    protected AbstractStepProcessor(PathNode path) {
        assert Assertions5.check(path != null);
        final List pathKinds = path.getEntries();
        this.lookup = Kinds.LOOKUP_FACTORY.create(pathKinds);
    }

    @Override
    public void attach(final StepHost h) {
        assert Assertions5.check(h != null);
        assert Assertions5.check(host == null);
        host = h;
        state = StateHandle.create(h);
    }

    @Override
    public StepProcessor bind(final ContextSource c) {
        // A source that is not a ProcessContext yields null and keeps any earlier binding.
        if (!(c instanceof ProcessContext)) {
            return null;
        }
        context = (ProcessContext) c;
        return this;
    }

    @Override
    public StepResult prepare() {
        return StepResult.CONTINUE;
    }

    @Override
    public final StepResult process() {
        final Block block = context.getBlock();
        // Fill block from process context.
        assert Assertions5.check(block.getSize() == 0);
        // With no lookup the block stays empty, but processBlock still runs. A read that adds zero
        // items leaves both the size and sawOutput unchanged.
        if (lookup != null) {
            final int added = context.getInput().read(lookup);
            assert Assertions5.check(added >= 0);
            if (added > 0) {
                block.setSize(added);
                sawOutput = true;
            }
        }
        processBlock(block);
        return StepResult.CONTINUE;
    }

    protected abstract void processBlock(Block block);

    @Override
    public void onStop() {
    }

    @Override
    public StepResult finish() {
        return StepResult.CONTINUE;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void cleanup() {
        // If no read ever added data, the lookup is dropped, so later process calls skip reading.
        if (!sawOutput) {
            lookup = null;
        }
    }

    public StateHandle getState() {
        return state;
    }

    public Lookup getLookup() {
        return lookup;
    }

}
