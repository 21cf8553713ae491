/*
 * Receives int values one at a time through accept, on top of SourceRef.
 */
package unnamed;

public interface ValueSink extends SourceRef {
    void accept(int value);
}
