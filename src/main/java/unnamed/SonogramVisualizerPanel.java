/*
 * Encodes one graphics operation, identified by a fixed named spec, whose arguments describe a
 * two-axis view: bounds, per-axis curve type, position and zoom, step settings, colors and text
 * options. Callers pass every value to encodeArguments, which writes them after the graphics
 * target.
 */
package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.GraphicsOperation;
import com.drarovan.graphics.OperationSpec;

/**
 * All instances return the same static spec.
 */
public class SonogramVisualizerPanel extends GraphicsOperation
{
   // --- Static fields and class name ---
   private static final OperationSpec SPEC = new OperationSpec("SonogramVisualizer");

   // Spec reference
   @Override
   public OperationSpec getSpec() { return SPEC; }

   // --- Draw operations ---
   /** Writes the arguments of this operation in order. */
   public void encodeArguments(Graphics g, Bounds xBounds, CurveType xQuant, double xPosition, double xZoom, CurveType yQuant, double yPosition, double yZoom, int mode, int numSteps, double majorStep, double minorStep, boolean dragging, Color textColor, Color strokeColor, double lineWidth, double textScale, boolean clipText)
   {
      // Curve types are written as their ids. The put order defines the argument layout, so
      // reordering or adding values changes what the call carries.
      beginCall(0).put(g).put(xBounds).put(xQuant.getId()).put(xPosition).put(xZoom).put(yQuant.getId()).put(yPosition).put(yZoom).put(mode).put(numSteps).put(majorStep).put(minorStep).put(dragging).put(textColor).put(strokeColor).put(lineWidth).put(textScale).put(clipText);
   }

}
