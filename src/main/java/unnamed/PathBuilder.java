/*
 * Declares a path sink that takes input point and value arrays and then appends segments, curves
 * and arcs, each built over a given number of steps. Every append method receives the painter.
 * addSegment and addCurve take Style hints, while addCurveEx and addArc also take closed and
 * filled flags, a style with an applyStyle switch, and Options.
 */
package unnamed;

public interface PathBuilder extends PathSink {
    
    public void setPoints(double[] input, ClipModel clip);
    
    public void setValues(double[] input);
    
    public void addSegment(
        double dx, 
        double dy, 
        double dz, 
        double dw,
        double a5,
        int nsteps,
        DocumentPainter painter, 
        Style hints
    );
    
    public void addCurve(
        double dx, 
        double dy, 
        double dz,
        double dw, 
        double a5,
        double a6,
        double a7,
        int nsteps, 
        DocumentPainter painter, 
        Style hints
    );
    
    /**
     * Takes the same seven coordinates and step count as addCurve, plus explicit choices for
     * closing, filling and styling.
     */
    public void addCurveEx(
        double dx, 
        double dy, 
        double dz,
        double dw,
        double a5,
        double a6,
        double a7,
        int nsteps, 
        boolean closed, 
        boolean filled, 
        Style style, 
        boolean applyStyle, 
        DocumentPainter painter, 
        Options options
    );
    
    public void addArc(
        double dx, 
        double dy, 
        double dz,
        double dw,
        double a5, 
        double a6, 
        double a7, 
        double a8,
        double a9,
        int nsteps, 
        boolean closed, 
        boolean filled, 
        Style style, 
        boolean applyStyle, 
        DocumentPainter painter, 
        Options options
    );
}
