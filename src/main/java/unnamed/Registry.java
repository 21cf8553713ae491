/*
 * Builds an instance through a static factory that attaches a record view, then calls finish and,
 * with assertions enabled, checks the key with Validator before returning it.
 */
package unnamed;

/**
 * Delegates lookups, registration and instance retrieval to the registry field.
 */
public class Registry extends RegistryBase implements Entity {

	static final boolean assertionsDisabled = !Registry.class.desiredAssertionStatus();

	public static Registry create(RecordView x) {
		Registry registry = new Registry();
		registry.initialize(x);
		registry.finish();
		if (!assertionsDisabled && !Validator.isValid(registry.getKey()))
			throw new AssertionError();
		else
			return registry;
	}

	protected Registry() {
	}

	/**
	 * create runs this before finish, and the protected constructor leaves construction to create
	 * or subclasses.
	 */
	protected final void initialize(RecordView x) {
		attach(x);
	}

	public RecordView lookup(Class c, Port i) {
		return registry.lookup(c, i);
	}

	public void register(ParameterSnapshot6 rx, ViewContext lf) {
		registry.register(rx, lf);
	}

	public Component getInstance(ViewContext lf, boolean flag) {
		return registry.getInstance(lf, flag);
	}
}
