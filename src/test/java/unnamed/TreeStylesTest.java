package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TreeStylesTest
{
    @Test
    void treeStylesTakeTheirColoursFromTheThemePalette()
    {
        final TrackNode theme = TrackNode.create();
        final TreeStyles styles = TreeStyles.createTreeStyle(theme);

        // The style named "Dark" must be the same instance that getElement returns as the default.
        assertSame(styles.findElement("Dark"), styles.getElement());
        final TreeStyleNode layers = (TreeStyleNode) styles.findElement("Layers");
        assertEquals(10, layers.getRowHeight());
        assertEquals(false, layers.getShouldHaveExpandButton());
        // Checked by identity: the text colour is the palette's own instance, not an equal copy.
        assertSame(theme.getPalette().getTextColor(), layers.getTextColor());
    }

    @Test
    void propertiesAreReachedByIdAndUnknownIdsAreRefused()
    {
        final TreeStyleNode node = TreeStyle.INSTANCE.createNode();
        final List<Object> heard = new ArrayList<>();
        node.setRowHeightListener(event -> heard.add(event));

        // Setting a value through the descriptor must write it to the node and fire the row height
        // listener exactly once.
        TreeStyle.INSTANCE.setIntValue(node, 7976, 30);
        assertEquals(30, TreeStyle.INSTANCE.getIntValue(node, 7976));
        assertEquals(1, heard.size());
        // An id the descriptor does not know is refused with IllegalArgumentException rather than
        // answered with a default.
        assertThrows(IllegalArgumentException.class, () -> TreeStyle.INSTANCE.getIntValue(node, 999));
    }

    @Test
    void defaultStyleIsReplacedThroughItsDescriptor()
    {
        final TreeStyles styles = TreeStyles.createTreeStyle(TrackNode.create());
        final StyleElement layers = styles.findElement("Layers");
        final List<Object> heard = new ArrayList<>();
        styles.addChangeListener(event -> heard.add(event));

        // Replacing the default style through the descriptor fires one change event on the styles.
        TreeStyleType.INSTANCE.setValue(styles, 8015, layers);
        assertSame(layers, TreeStyleType.INSTANCE.getValue(styles, 8015));
        assertEquals(1, heard.size());
    }
}
