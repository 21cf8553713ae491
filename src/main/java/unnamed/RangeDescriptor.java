/*
 * Descriptor that passes a user id to its superclass and keeps two start values, two end values
 * and a step in final fields set once at construction.
 */
package unnamed;

public class RangeDescriptor extends Descriptor {
	private final int startA;
	private final int startB;
	private final int endA;
	private final int endB;
	private final int step;

	public RangeDescriptor(final long userId, final int startA, final int startB, final int endA, final int endB,
			final int step) {
		super(userId);
		this.startA = startA;
		this.startB = startB;
		this.endA = endA;
		this.endB = endB;
		this.step = step;
	}
}
