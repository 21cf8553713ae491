package unnamed;

/**
 * The context a processing step runs in: the block it fills and the input it reads from.
 */
public interface ProcessContext extends ContextSource {

    /**
     * The block this step fills.
     */
    Block getBlock();

    ProcessInput getInput();
}
