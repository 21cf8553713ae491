package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.document.core.iface.DocumentContext;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;
import com.drarovan.ramona.core.RefProperty;

import unnamed.BoolSetting;
import unnamed.ButtonDefinition;
import unnamed.Component;
import unnamed.Condition;
import unnamed.DeviceChain;
import unnamed.Disposable;
import unnamed.PropertyLink;

/**
 * Base of the editor panels: it holds the panel's content, the theme it is drawn with, the
 * document and model it shows, and the bindings it made, which dispose() releases.
 */
public abstract class EditorPanelWidget implements Disposable
{
	protected EditorPanelWidget()
	{
	}

	/** Takes the program's theme; runs before the panel builds its content. */
	protected void initPanel()
	{
		// Until this runs the theme is null, and getMetrics throws.
		this.context = Application.getInstance().getTheme();
	}

	/** The panel shows the model, in the document context. */
	protected void attach(final DocumentContext documentContext, final Object model)
	{
		this.documentContext = documentContext;
		this.model = model;
	}

	public DocumentContext getDocumentContext()
	{
		return documentContext;
	}

	public Object getModel()
	{
		return model;
	}

	/** The theme the panel is drawn with. */
	public ButtonDefinition getContext()
	{
		return context;
	}

	/** The theme's metrics, such as the spacing of the panel's parts. */
	public DeviceChain getMetrics()
	{
		// Needs initPanel to have run first.
		return getContext().getMetrics();
	}

	public Component getContent()
	{
		return content;
	}

	protected void setContent(final Component content)
	{
		this.content = content;
		// New content is invalidated at once so it gets laid out and drawn.
		invalidate();
	}

	/** Asks for the content to be laid out and drawn anew. */
	public void invalidate()
	{
		// Before content is set this does nothing.
		if (content != null)
		{
			content.requestLayout();
			content.markDirty();
		}
	}

	/** Makes the property follow the condition. */
	protected void bind(final Property target, final Condition source)
	{
		// Every link goes into links so that dispose() releases it.
		links.add(PropertyLink.create(target, source));
	}

	/** Makes the referenced property follow the condition. */
	protected void bind(final PropertyRef target, final Condition source)
	{
		// Wrapped so that the binding goes through the Property overload and gets kept for
		// release.
		bind(new RefProperty(target), source);
	}

	/** Makes the referenced property follow the condition, and a settable condition follow it back when twoWay. */
	protected void bindTo(final PropertyRef target, final Condition source, final boolean twoWay)
	{
		bindTo(new RefProperty(target), source, twoWay);
	}

	/** Makes the property take the setting's value, and follow it where the setting is a property. */
	protected void bind(final Property target, final BoolSetting source)
	{
		// Only a setting that is also a Property is linked both ways; any other setting is read
		// through getValue.
		if (source instanceof Property)
		{
			links.add(PropertyLink.create(target, (Property) source));
		}
		else
		{
			// The nulls fill the link's remaining arguments as given.
			links.add(PropertyLink.create(target, source::getValue, null, null, null));
		}
	}

	/** Makes the property follow the condition; when twoWay, a settable condition follows the property back. */
	protected void bindTo(final Property target, final Condition source, final boolean twoWay)
	{
		links.add(PropertyLink.create(target, source, twoWay));
	}

	/** Releases the bindings the panel made. */
	@Override
	public void dispose()
	{
		for (final PropertyLink link : links)
		{
			link.release();
		}
		// Clearing after the release keeps a second dispose() from releasing a link twice.
		links.clear();
	}

	private ButtonDefinition context;
	private DocumentContext documentContext;
	private Object model;
	private Component content;
	private final List<PropertyLink> links = new ArrayList<>();
}
