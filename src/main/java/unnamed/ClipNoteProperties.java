/*
 * Provides a singleton property hub registered under "clip_note_properties". Its defaults are the
 * ContextHub default properties plus not_engine set to true, and its values are NoteValue
 * instances in the "properties" group.
 */
package unnamed;

import java.util.List;

public class ClipNoteProperties extends ContextHub {

	public static final ClipNoteProperties INSTANCE = new ClipNoteProperties();

	private ClipNoteProperties() {
		super("clip_note_properties", 832);
	}

	protected ClipNoteProperties(String s, int i) {
		super(s, i);
	}

	@Override
	public void addDefaults() {
		addProperties(ContextHub.DEFAULT_PROPERTIES);
	}

	@Override
	protected void addProperties(List list) {
		super.addProperties(list);
		// Added after the inherited defaults, so it comes last in the list.
		addDefault("not_engine", Boolean.TRUE);
	}

	@Override
	public void initialize() {
		super.initialize();
	}

	@Override
	public Class getValueClass() {
		return NoteValue.class;
	}

	@Override
	public String getGroupName() {
		return "properties";
	}
}
