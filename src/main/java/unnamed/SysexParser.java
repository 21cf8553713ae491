package unnamed;

/**
 * Reads the payload of a SysEx message from the controller (the framing already removed).
 */
interface SysexParser {
    /**
     * Returns whether the payload held a command that was read.
     */
    boolean parse(byte[] values);
}
