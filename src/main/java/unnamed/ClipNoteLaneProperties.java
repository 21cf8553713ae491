package unnamed;

import java.util.List;

/**
 * Note lane properties for clips, adding a not_engine flag that defaults to true.
 */
public class ClipNoteLaneProperties extends NoteLaneProperties
{
	public static final ClipNoteLaneProperties INSTANCE2;

	private ClipNoteLaneProperties() {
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
		// Appended after the inherited parameters, so their order is kept.
		this.addParameter("not_engine", Boolean.TRUE);
	}

	@Override
	public void resetState() {
		super.resetState();
	}

	@Override
	public Class getElementClass() {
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
