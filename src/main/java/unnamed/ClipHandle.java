package unnamed;

/**
 * What a duplicate keeps of a clip or group: enough to find it again.
 */
public interface ClipHandle
{
    double getStart();

    double getEnd();
}
