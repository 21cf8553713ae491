/*
 * Singleton facet for a widget whose per-instance WidgetState carries a document. It inherits the
 * NodeFacet parameters and adds one document parameter, with id 14414, that is created lazily.
 * Parameter reads and writes are dispatched by id: 14414 maps to the state's document field, ids
 * 7598, 7605 and 7661 read the track, the notification center and the pinned value, and any other
 * id is passed to the superclass.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

public class ConnectedControllersWidget extends NodeFacet
{
	public static final ConnectedControllersWidget INSTANCE = new ConnectedControllersWidget();

	private ConnectedControllersWidget()
	{
		super("connected_controllers_widget", 0x1381);
	}

	@Override
	public void addParameters()
	{
		inheritParameters(NodeFacet.PARAMETERS);
	}

	@Override
	protected void addParametersTo(final List parameters)
	{
		super.addParametersTo(parameters);
		addParameter(getDocumentParameter(), parameters);
	}

	@Override
	public void reset()
	{
		super.reset();
	}

	@Override
	public Class<?> getStateClass()
	{
		return WidgetState.class;
	}

	protected WidgetState createState()
	{
		return new WidgetState();
	}

	@Override
	public String getCategory()
	{
		return "core";
	}

	public EnumParameter getDocumentParameter()
	{
		// The parameter is created on the first call and cached in the static field, so every
		// later call returns the same object; its id must match the 14414 cases in
		// setParameterValue and getParameterValue.
		if (documentParameter == null)
		{
			documentParameter = new ItemParameter("document", 14414, INSTANCE,
					"float_core.float_document", "document", true,
					257);
		}
		assert Invariants2.check(documentParameter != null);
		return documentParameter;
	}

	@Override
	protected void setParameterValue(final WidgetState state, final int parameterId, final AbstractNode value)
	{
		assert Invariants2.check(state != null);
		assert Invariants2.check(parameterId != 0);
		switch (parameterId)
		{
		case 14414:
			// The cast throws ClassCastException if the node passed for this id is not a Document.
			state.document = (Document) value;
			break;
		default:
			super.setParameterValue(state, parameterId, value);
			break;
		}
	}

	@Override
	public AbstractNode getParameterValue(final WidgetState state, final int parameterId)
	{
		assert Invariants2.check(state != null);
		assert Invariants2.check(parameterId != 0);
		switch (parameterId)
		{
		case 7598:
			return state.getTrack();
		case 7605:
			return state.getNotificationCenter();
		case 7661:
			return state.getPinned();
		case 14414:
			return (AbstractNode) state.getDocument();
		default:
			return super.getParameterValue(state, parameterId);
		}
	}

	private static EnumParameter documentParameter = null;
}
