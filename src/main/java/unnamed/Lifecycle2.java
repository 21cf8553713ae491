/*
 * Declares a readiness query plus start, stop and reset operations for implementers.
 */
package unnamed;

public interface Lifecycle2 {
	boolean isReady();
	void start();
	void stop();
	void reset();
}
