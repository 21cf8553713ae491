package unnamed;

import com.drarovan.graphics.Graphics;

/** 
 * Draws a fading history of a value range.
 */
public class WaveHistoryView extends AbstractHistoryView implements HistoryRenderable
{
   /** Number of stored history entries */
   private static int HISTORY_SIZE = 50;
   
   private HistoryPoint[] history = new HistoryPoint[HISTORY_SIZE];
   private int writeIndex = 0;

   /**
    * Creates and initializes a new view.
    * @param context The context of the UI element containing the view.
    * @return The newly created view.
    */
   public static WaveHistoryView create(HistoryContext context) 
   {
      WaveHistoryView slider = new WaveHistoryView();
      slider.initialize(context);

      slider.completeInitialization();

      assert Invariants2.isValid(slider.getState());
      return slider;
   }

   /**
    * Default constructor.
    */
   protected WaveHistoryView()
   {
   }

   protected final void initialize(HistoryContext context)
   {
      super.init(context);
      
      reset();
      
      for (int curS = 0; curS < HISTORY_SIZE; curS++)
      {
         history[curS] = new HistoryPoint(0, 0);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void draw(Graphics graphics)
   { 
      super.draw(graphics);
      
      double width  = getWidth();
   
      // The high value maps to the top pixel and the low value to the bottom. Because y grows
      // downward, the stored height is topPixel - lowPixel and only positive spans are drawn.
      final double highDisplayValue = MathUtils.toDisplayValue(getHighValue());      
      final double lowDisplayValue  = MathUtils.toDisplayValue(getLowValue());

      final double topPixel = valueToY(highDisplayValue);
      final double lowPixel = valueToY(lowDisplayValue);
   
      // Store the span in a circular buffer:
      history[writeIndex] = new HistoryPoint(lowPixel, topPixel - lowPixel);
      
      // The walk starts at the newest entry, visits each other slot once going backwards,
      // and ends at writeIndex, which is drawn last.
      int readIndex = writeIndex;
      
      // Alpha grows with each drawn entry:
      float alphaStep = 0.05f / HISTORY_SIZE;
      float alpha = alphaStep;
      
      do
      {
         // From index 0 the walk wraps to the end of the buffer.
         if (readIndex <= 0)
         {
            // Circular array, so wrap around to the end
            readIndex = HISTORY_SIZE-1;
         }
         else
         {
            readIndex--;
         }
         
         HistoryPoint point = history[readIndex];
         
         // Spans that are not finite or not positive are skipped, including the zero-height
         // entries that fill the buffer at start.
         if (Double.isFinite(point.y) && Double.isFinite(point.height) && point.height > 0)
         {
            graphics.rectangle(0, point.y, width, point.height);
            graphics.setColor(Color.HIGHLIGHT.withAlpha(alpha));
            graphics.fill();
         }
         
         alpha += alphaStep;
      }
      while (readIndex != writeIndex);
      
      // writeIndex always stays in 0 to HISTORY_SIZE - 1. The oldest entry is overwritten after 50
      // draws.
      writeIndex = (writeIndex + 1) % HISTORY_SIZE;
   }

}
