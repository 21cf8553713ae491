package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.serial.Deserializer;
import org.junit.jupiter.api.Test;

class TrackNodeTest
{
    @Test
    void themeGivesItsButtonStylesThePaletteColours()
    {
        final TrackNode theme = TrackNode.create();
        final TrackBank palette = theme.getPalette();

        final Container2 hoverIcon = theme.getMixerStrip().getElement("Hover Icon button");
        // Button styles hold the palette's colour objects themselves, which is why identity is
        // checked rather than equality.
        assertSame(palette.getIconColor(), hoverIcon.getFirstInput().getForeground());
        assertSame(palette.getHoverColor(), hoverIcon.getThirdInput().getForeground());
        assertSame(palette.getColor("OK Button background"),
            theme.getMixerStrip().getElement("OK/Close Button").getFirstInput().getTargetRef());
        // The cue bank is bound into the theme under the accessor it is paired with, not its own name.
        assertSame(theme, theme.getCueBank().getParentNode());
        assertSame(BindingContext.INSTANCE.inputMonitor(), theme.getCueBank().getParentField());
        assertSame(palette.getEnvelopeTarget(), theme.getCueBank().getEnvelope().getTarget());
    }

    @Test
    void loadingCreatesAndBindsTheMembersTheDocumentLeftOut() throws InvalidDocumentException
    {
        final TrackNode theme = new TrackNode();
        // A null deserializer is rejected, and the failed load leaves the mixer strip unset.
        assertThrows(InvalidDocumentException.class, () -> theme.deserialize(null));
        assertNull(theme.getMixerStrip());

        // The empty deserializer supplies nothing, so every member checked below is created and
        // bound by the load itself.
        theme.deserialize(new Deserializer()
        {
        });
        assertNotNull(theme.getMixerStrip().getElement("Default"));
        // The sidechain is bound under the secondary binding-set field.
        assertSame(BindingContext.INSTANCE.bindingSetSecondary(), theme.getSidechain().getParentField());
        assertSame(BindingContext.INSTANCE.sessionViewProperty(), theme.getSessionView().getParentField());
    }
}
