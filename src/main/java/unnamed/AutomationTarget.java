package unnamed;

import java.util.List;

/**
 * Automation of a parameter: a list of points that can be written, ramped and read back.
 */
public interface AutomationTarget {

    void addPoint(double position, double value, double slope, int index, DrawContext context);

    void applyRamp(double from, double to, double duration, NodeRef timeline, ChangeSink sink);

    int getCount();

    NodeRef getNodeRef();

    List getPoints();
}
