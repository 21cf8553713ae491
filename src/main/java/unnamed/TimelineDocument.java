package unnamed;

import com.drarovan.ramona.core.ItemContainer;

/**
 * A document laid out on a timeline: its lanes and its fades are models of their own.
 */
public interface TimelineDocument
{
    ItemContainer getLaneModel();

    ItemContainer getFadeModel();
}
