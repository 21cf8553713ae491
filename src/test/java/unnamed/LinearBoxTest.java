package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class LinearBoxTest
{
    private static List<Long> frame(final Component component)
    {
        return List.of(component.getLocationX(), component.getLocationY(), component.getBoundsWidth(), component.getBoundsHeight());
    }

    private static PropertyCell expanding(final float weight)
    {
        final PropertyCell cell = PropertyCell.create(ParameterSnapshot6.create(), new SolidFill(Color.DEFAULT));
        cell.setSizePolicy(SizePolicy.EXPANDING);
        cell.setWeight(weight);
        return cell;
    }

    @Test
    void aRowGivesHiddenComponentsNoRoomPreferredSizesFirstAndTheRestToTheExpandingOnesByWeight()
    {
        final PropertyCell hidden = expanding(1);
        hidden.shownProperty().setValue(false);
        final ParameterSnapshot6 fixed = ParameterSnapshot6.create();
        fixed.setWidth(10);
        final PropertyCell light = expanding(1);
        final PropertyCell heavy = expanding(3);
        final ParameterSnapshot6 plain = ParameterSnapshot6.create();
        final LinearBox row = LinearBox.horizontal();
        for (final Component child : new Component[] {hidden, fixed, light, heavy, plain})
        {
            row.add(child);
        }
        row.setSpacing(2);

        // In 100: the 10 fixed and three 2-pixel gaps leave 84, split 1:3 into 21 and 63. The
        // hidden cell gets no gap, so fixed starts at 0 and plain at 100.
        row.layoutAll(100, 20);

        assertEquals(List.of(0L, 0L), List.of(hidden.getBoundsWidth(), hidden.getBoundsHeight()));
        assertEquals(List.of(0L, 0L, 10L, 20L), frame(fixed));
        assertEquals(List.of(12L, 0L, 21L, 20L), frame(light));
        assertEquals(List.of(35L, 0L, 63L, 20L), frame(heavy));
        // Plain neither expands nor asks for width, so it gets 0.
        assertEquals(List.of(100L, 0L, 0L, 20L), frame(plain));
    }

    @Test
    void withNoneExpandingAColumnGivesTheRestToWhatHoldsComponentsOrAsksForNothing()
    {
        final ColorStrip strip = ColorStrip.create(2);
        final LinearBox holding = LinearBox.horizontal();
        holding.add(ParameterSnapshot6.create());
        final LinearBox column = LinearBox.vertical();
        column.add(strip);
        column.add(holding);

        // In 40 with no spacing: the strip keeps its 2 and the box holding a child takes the other
        // 38, though nothing here is marked expanding.
        column.layoutAll(50, 40);

        assertEquals(List.of(0L, 0L, 50L, 2L), frame(strip));
        assertEquals(List.of(0L, 2L, 50L, 38L), frame(holding));
    }
}
