/*
 * Singleton property type for clip note lanes, built once in the static initializer as INSTANCE2.
 * It takes its parameter definitions from NoteLaneProperties.INSTANCE and adds only a not_engine
 * attribute.
 */
package unnamed;

import java.util.List;

public class ClipNoteLaneProperties extends NoteLaneProperties
{
	public static final ClipNoteLaneProperties INSTANCE2;

	private ClipNoteLaneProperties() {
		// Fixed name and type id for the singleton; subclasses pass their own through the
		// protected constructor.
		super("clip_note_lane_properties", 1775);
	}

	protected ClipNoteLaneProperties(final String name, final int typeId) {
		super(name, typeId);
	}

	@Override
	public void populateParameters() {
		this.inheritFrom(NoteLaneProperties.INSTANCE);
	}

	@Override
	protected void addParameters(final List list) {
		super.addParameters(list);
		// Set after the inherited parameters are added.
		this.setAttribute("not_engine", Boolean.TRUE);
	}

	@Override
	public void resetState() {
		super.resetState();
	}

	@Override
	public Class getElementClass() {
		// Elements this type describes are ClipNoteLaneData instances.
		return ClipNoteLaneData.class;
	}

	@Override
	public String getTypeName() {
		return "properties";
	}

	static {
		INSTANCE2 = new ClipNoteLaneProperties();
	}

}
