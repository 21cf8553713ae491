/*
 * Holds a source and a target, each built from a string through DeviceItem.of when the pair is
 * constructed, and returns them as the two endpoints.
 */
package unnamed;

public class PortPair implements Endpoints {
    private final DeviceItem sourcePort;
    private final DeviceItem targetPort;

    public PortPair(final String source, final String target) {
        sourcePort = DeviceItem.of(source);
        targetPort = DeviceItem.of(target);
    }

    @Override
    public StringSource getSource() {
        return sourcePort;
    }

    @Override
    public StringSource getTarget() {
        return targetPort;
    }
}
