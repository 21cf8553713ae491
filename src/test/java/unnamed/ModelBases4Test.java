/*
 * Tests model classes that the create helper builds by descriptor name. It covers how setters
 * record changes and notify listeners once per real change, and how copies stay independent of
 * their source. It also covers how references and tree nodes adopt and release children, and how
 * parameters clamp values or route writes to automation. Changes made inside inChange are read
 * back through ChangeGuard.getChanges() right after the block.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ModelTestSupport.create;
import static unnamed.ModelTestSupport.inChange;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ModelBases4Test
{
    @Test
    void flagSetterRecordsNotifiesAndCopies()
    {
        // The second setSelected(true) changes nothing, so it should add neither a recorded change
        // nor an event.
        final TargetRef3 flags = create("property_keys");
        final List<Event> events = new ArrayList<>();
        flags.addSelectedListener(e -> events.add((Event) e));
        inChange(() ->
        {
            flags.setSelected(true);
            flags.setSelected(true);
        });
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(PropertyKeys.INSTANCE.selectedKey(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).getNewValue());
        // getTarget yields a separate object that carries the selected flag, and changing
        // visibility on it leaves the original visible.
        final TargetRef3 copy = flags.getTarget();
        assertNotSame(flags, copy);
        assertTrue(copy.isSelected());
        copy.setVisible(false);
        assertTrue(flags.isVisible());
    }

    @Test
    void channelParametersNotifyUnderTheirChannelKeys()
    {
        final Device4 channel = create("mixer_channel");
        final List<Event> events = new ArrayList<>();
        channel.addMutedListener(e -> events.add((Event) e));
        // Outside a change guard the listener still fires once, and the repeated value is skipped.
        channel.setMuted(true);
        channel.setMuted(true);
        assertEquals(1, events.size());
        // The event's reference is a property reference keyed by the channel's muted field, not a
        // generic key.
        assertSame(MixerChannel.INSTANCE.getMutedField(),
            ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getKey());
        final Device4 copy = channel.getDevice();
        assertNotSame(channel, copy);
        assertTrue(copy.isMuted());
    }

    @Test
    void strongReferenceOwnsTheNewTargetAndReleasesTheOld()
    {
        final DefaultPropertyNode node = create("property_node");
        final Target4 first = node.getFirstRef();
        final Target4 other = Target4.create("Other", Color.DEFAULT);
        // The target the node starts with has no parent node, and setting it again does not adopt
        // it.
        node.setFirstRef(first);
        assertNull(first.getParentNode());
        // A new target is adopted under the property kind's first context; replacing it clears its
        // parent and drops it from the node's children.
        node.setFirstRef(other);
        assertSame(node, other.getParentNode());
        assertSame(NodeKind.PROPERTY.firstContext(), other.getParentField());
        node.setFirstRef(first);
        assertNull(other.getParentNode());
        assertFalse(node.getChildNodes().contains(other));
    }

    @Test
    void referenceHolderOwnsTheSlotItCreates()
    {
        final SlotReferenceHolder holder = create("reference_holder");
        // The holder owns the slot it creates, under the root change context, and onDestroy both
        // disposes the holder and empties its children.
        assertSame(holder, holder.getTarget().getParentNode());
        assertSame(RootContext.INSTANCE.getChangeContext(), holder.getTarget().getParentField());
        holder.onDestroy();
        assertTrue(holder.isDisposed());
        assertTrue(holder.getChildNodes().isEmpty());
    }

    /** A child the tree holds; the tree nodes of the program hold their own kinds. */
    private static final class Leaf extends ChildNode2
    {
    }

    @Test
    void treeNodeAdoptsInsertedChildAndTellsListenersAfterwards()
    {
        final NodeCopy2 tree = create("tree_node");
        final List<String> heard = new ArrayList<>();
        tree.addChildListener(new ChildChangeListener()
        {
            @Override
            public void addedAsListenerTo(final ItemList list)
            {
            }

            @Override
            public void aboutToRemoveAsListenerFrom(final ItemList list)
            {
            }

            @Override
            public void insertedItems(final ItemList list, final int index, final int count)
            {
                // Logging the child count at call time shows the order: count 1 on insert means
                // the child was added before listeners heard of it, and count 1 on removal means
                // listeners hear before it leaves.
                heard.add("inserted " + index + " " + tree.getChildCount());
            }

            @Override
            public void aboutToRemoveItems(final ItemList list, final int index, final int count)
            {
                heard.add("removing " + index + " " + tree.getChildCount());
            }

            @Override
            public void aboutToChangeItems(final ItemList list, final int index, final int count)
            {
            }

            @Override
            public void changedItems(final ItemList list, final int index, final int count)
            {
            }
        });
        final Leaf leaf = new Leaf();
        tree.appendChild(leaf);
        assertSame(tree, leaf.getParentNode());
        assertSame(ModelContext.INSTANCE.childrenFeature(), leaf.getParentField());
        tree.clearChildren();
        assertNull(leaf.getParentNode());
        assertEquals(List.of("inserted 0 1", "removing 0 1"), heard);
    }

    @Test
    void treeScopeReachesTheValueOfTheNode() throws Exception
    {
        final NodeCopy2 tree = create("tree_node");
        tree.setValue("x");
        // The data_model variable is a property reference owned by the tree, while this resolves
        // to the tree itself.
        final Object model = tree.getEvalScope().getVariable("data_model");
        assertSame(tree, ((com.drarovan.ramona.core.PropertyRef) model).getOwner());
        assertSame(tree, tree.getEvalScope().getVariable("this"));
    }

    @Test
    void disposedParameterSetTakesNoListenersAndItsCopyKeepsItsFlags()
    {
        final ParameterRecord flags = create("boolean_parameter_set");
        flags.setMuted(false);
        // The copy is taken after setMuted(false), so it must report false.
        final ParameterRecord copy = flags.toRecord();
        assertFalse(copy.getMuted());
        flags.dispose();
        assertTrue(flags.isBound());
        // Once disposed, adding a listener fails with an AssertionError instead of being accepted.
        org.junit.jupiter.api.Assertions.assertThrows(AssertionError.class, () -> flags.addMutedListener(e -> { }));
    }

    @Test
    void midiChannelIsClampedRecordedAndCopied()
    {
        final ParameterView3 midi = create("midi_parameter");
        // 20 is out of range and is clamped to 15; the change is recorded under the midi channel
        // field, and a later copy keeps 15.
        inChange(() -> midi.setMidiChannel(20));
        assertEquals(15, midi.getMidiChannel());
        assertSame(ParamDomain.INSTANCE.getMidiChannelField(), ChangeGuard.getChanges().get(0).getKey());
        final ParameterView3 copy = midi.createView();
        assertNotSame(midi, copy);
        assertEquals(15, copy.getMidiChannel());
    }

    @Test
    void valueParameterWritesAutomationWhileTheMasterWritesIt()
    {
        final ValueParameterModel parameter = create("value_parameter");
        // The parameter is the parent node of its own binding.
        assertSame(parameter, ((com.drarovan.ramona.core.AbstractNode) parameter.getBinding()).getParentNode());
        final Document document = new Document();
        // Attaching the parameter to a document gives it the document's master, whose writer
        // receives automation.
        parameter.setParent(null, document);
        // While the master writes, setOffset(0.5) leaves the offset at 0.0 and adds one writer
        // entry under the offset key; once writing stops, the same call sets 0.5.
        document.getMaster().setWriteEnabled(true);
        parameter.setOffset(0.5);
        assertEquals(0.0, parameter.getOffset());
        assertEquals(1, document.getMaster().getWriter().getEntries().size());
        assertSame(ValueParameterContext.INSTANCE.getOffsetKey(), document.getMaster().getWriter().getEntries().get(0).getKey());
        document.getMaster().setWriteEnabled(false);
        parameter.setOffset(0.5);
        assertEquals(0.5, parameter.getOffset());
    }

    @Test
    void documentParameterViewsNameTheirOwnProperty()
    {
        final DocumentParameter parameter = create("document_parameter");
        // Each provider is keyed by its own property, so sensitivity and balance are not mixed up.
        assertSame(ParameterMetaType.INSTANCE.sensitivityProperty(), parameter.createSensitivityProvider().getKey());
        assertSame(ParameterMetaType.INSTANCE.balanceProperty(), parameter.createBalanceProvider().getKey());
    }
}
