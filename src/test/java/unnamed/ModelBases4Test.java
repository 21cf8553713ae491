package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ModelBases4Test
{
    private static <T> T create(final String kind)
    {
        Descriptors.registerAll();
        @SuppressWarnings("unchecked")
        final T node = (T) ParameterSource3.forName(kind).create();
        return node;
    }

    @Test
    void flagSetterRecordsNotifiesAndCopies()
    {
        final TargetRef3 flags = create("property_keys");
        final List<Event> events = new ArrayList<>();
        flags.addSelectedListener(e -> events.add((Event) e));
        ChangeGuard.begin();
        try
        {
            flags.setSelected(true);
            flags.setSelected(true);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(PropertyKeys.INSTANCE.selectedKey(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).getNewValue());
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
        channel.setMuted(true);
        channel.setMuted(true);
        assertEquals(1, events.size());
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
        node.setFirstRef(first);
        assertNull(first.getParentNode());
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
        assertSame(holder, holder.getTarget().getParentNode());
        assertSame(RootContext.INSTANCE.getChangeContext(), holder.getTarget().getParentField());
        holder.onDestroy();
        assertTrue(holder.isDisposed());
        assertTrue(holder.getChildNodes().isEmpty());
    }
}
