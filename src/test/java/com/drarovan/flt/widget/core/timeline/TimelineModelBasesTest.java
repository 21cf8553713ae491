/*
 * Checks the timeline model base types. A track's selection event fires once, with old FALSE, new
 * TRUE and the selected property as its key. A parameter copy is a new object with the same name.
 * A lane accepts content of another kind but throws when it is read back. The expression sequence
 * definition creates items that it owns. The label factory builds a label showing the given text.
 */
package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Event;
import unnamed.LabelWidget;
import unnamed.LaneContent;

class TimelineModelBasesTest
{
	@Test
	void trackSelectionNotifiesOnlyWhenItChanges()
	{
		final TrackCopy track = new TrackCopy();
		final List<Event> events = new ArrayList<>();
		track.addSelectedListener(event -> events.add((Event) event));

		track.setSelected(true);
		// Setting the same value again fires no second event.
		track.setSelected(true);

		assertEquals(1, events.size());
		assertEquals(Boolean.TRUE, events.get(0).getNewValue());
		assertEquals(Boolean.FALSE, events.get(0).getOldValue());
		// The reference is a PropertyRef, and its key equals the track type's selected property.
		assertEquals(TrackType.INSTANCE.getSelectedProperty(), ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getKey());
	}

	@Test
	void parameterCopyIsANewParameterWithTheSameName()
	{
		final TimelineParameterModel parameter = new TimelineParameterModel();
		parameter.setName("gain");

		final TimelineParameterModel copy = parameter.copy();

		assertNotSame(parameter, copy);
		assertEquals("gain", copy.getName());
	}

	@Test
	void laneRejectsContentOfAnotherKind()
	{
		final TimelineLaneCopy lane = new TimelineLaneCopy();
		// The set succeeds with this anonymous content; the wrong kind only surfaces when the
		// content is read.
		lane.setContent(new LaneContent()
		{
		});

		// getContent casts to the lane's own content kind, and that cast fails with
		// ClassCastException.
		assertThrows(ClassCastException.class, lane::getContent);
	}

	@Test
	void expressionSequenceDefinitionCreatesItsSequenceItems()
	{
		// The shared definition instance is both the factory and, as the next check shows, the
		// owner of the item it makes.
		final Object item = AudioTransposeExpressionSequenceWidget.INSTANCE.create();

		assertTrue(item instanceof AudioTransposeExpressionSequence);
		assertSame(AudioTransposeExpressionSequenceWidget.INSTANCE, ((AudioTransposeExpressionSequence) item).getTimelineItemOwner());
	}

	@Test
	void labelFactoryShowsTheGivenText()
	{
		// The factory is built with null and true; the check covers only the text of the widget it
		// creates.
		final LabelWidget label = (LabelWidget) new LabelWidgetFactory(null, true).createWidget("Tempo");

		assertEquals("Tempo", label.getText());
	}
}
