package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BoldSmallerHeaderTest
{
    @Test
    void headerShowsTheNameUpperCasedAndTheTextBesideIt()
    {
        final BoldSmallerHeader header = BoldSmallerHeader.create();
        final ParameterSnapshot6 content = (ParameterSnapshot6) header.getContent();
        // Content, column, row, then the two labels by position. A change to the layout order
        // breaks these lookups.
        final ParameterSnapshot6 column = (ParameterSnapshot6) content.getComponents().get(0);
        final ParameterSnapshot6 row = (ParameterSnapshot6) column.getComponents().get(0);
        final TextSnapshot headerLabel = (TextSnapshot) row.getComponents().get(0);
        final TextSnapshot valueLabel = (TextSnapshot) row.getComponents().get(1);
        // The row is hidden until a name is set.
        assertFalse(row.isVisible());

        header.setName("Oscillator");
        header.setText("Saw");

        // The name is shown upper-cased, while the text is shown as given.
        assertEquals("OSCILLATOR", headerLabel.getText());
        assertEquals("Bold Smaller", headerLabel.getFontName());
        assertEquals("Saw", valueLabel.getText());
        assertTrue(row.isVisible());

        // An empty name hides the row again, though the text is still set.
        header.setName("");
        assertFalse(row.isVisible());
    }
}
