package unnamed;

/**
 * A compressor: the node that holds threshold, ratio, attack, release, gain, makeup, mix and the
 * enabled switch of a track's compression.
 */
public interface Compressor
{
}
