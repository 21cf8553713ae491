/*
 * Lifecycle adapter whose stop schedules the owner's handleStop; start and reset do nothing, and
 * isReady always reports true.
 */
package unnamed;

class OwnerLifecycleAdapter implements Lifecycle2 {
	// Assertions follow the owner's assertion status.
	private static final boolean assertionsOff = !LifecycleOwner.class.desiredAssertionStatus();
	final LifecycleOwner outer;

	OwnerLifecycleAdapter(final LifecycleOwner outer) {
		this.outer = outer;
	}

	@Override
	public void stop() {
		// With assertions enabled for LifecycleOwner, stop must run on the UI thread. handleStop
		// then runs later through the UI queue, not inside this call.
		if (!assertionsOff && !ThreadAssertions.verify(UiThread.isCurrentThread())) {
			throw new AssertionError();
		}
		final LifecycleOwner owner = outer;
		UiThread.runLater(() -> owner.handleStop());
	}

	@Override
	public void start() {
	}

	@Override
	public boolean isReady() {
        return true;
	}

	@Override
	public void reset() {
	}
}
