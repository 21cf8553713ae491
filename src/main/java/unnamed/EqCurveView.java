package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.Graphics;

/**
 * Draws the response curves of four bands as an overlay.
 */
public class EqCurveView extends AbstractParameter18 implements Renderable 
{
   /// ===================================== Instance Fields =========================================
   private int type;
   private double curve;
   private double scale;
   private double exponent;
   private double distance;
   private double width;
   private double curviness;
   
   /** Last rate value; the band levels are recomputed when it changes. */
   private double tempRate = -2.0d;
   
   /** Last offset value; the band levels are recomputed when it changes. */
   private double tempOffset = -2.0d;
   
   /** Last depth value; the band levels are recomputed when it changes. */
   private double tempDepth = -2.0d;
   
   /** Last amount value; the band levels are recomputed when it changes. */
   private double tempAmount = -2.0d;

   // Band model: four soft ramps, combined in evaluateResponse.
   private float lowStart;
   private float lowLevel;
   private float lowSlope;
   private float lowKnee;
   private float lowKneeScale;
   private float lowKneeGain;
   private float lowEndKnee;
   private float lowEndKneeScale;
   private float lowEndKneeGain;
   private float shelfStart;
   private float shelfSlope;
   private float highKnee;
   private float highKneeScale;
   private float highKneeGain;
   private float shelfKnee;
   private float shelfKneeScale;
   private float shelfKneeGain;
   private float highStart;
   private float lowEnd;
   private float shelfEnd;
   private float shelfSpan;
   private float highSlope;
   private float blendScale;
   private float shelfOffset;
   private float blendMargin;
   private float blendEnd;
   private float blendOffset;

   // Band levels in dB:
   float leftBandDb;
   float rightBandDb;
   float lowBandDb;
   float highBandDb;

   // Band levels converted from dB:
   float leftBandGain;
   float rightBandGain;
   float lowBandGain;
   float highBandGain;

   // Band responses:
   float leftResponse;
   float rightResponse;
   float lowBandLevel;
   float highBandLevel;

   /**
    * Creates and initializes a new view.
    * @param context The context of the UI element containing the view.
    * @return The newly created view.
    */
   public static EqCurveView create(DeviceContext context) 
   {
      EqCurveView grid = new EqCurveView();
      grid.initialize(context);

      grid.completeInitialization();

      assert Invariants2.isValid(grid.getState());
      return grid;
   }

   /**
    * Default constructor.
    */
   protected EqCurveView() 
   {
   }

   
   protected final void initialize(DeviceContext context) 
   {
      super.init(context);
   
      reset();
   }

   /** {@inheritDoc} */
   @Override
   public void draw(Graphics graphics) 
   { 
     super.draw(graphics);
   
     DoubleRectangle rect = new DoubleRectangle(0, 0, getWidth(), getHeight());
      
     // Limit any expensive calculations to when params have changed:
     if (!(getModeIndex() == type 
           && getValue()    == curve 
           && getSecondValue()   == scale 
           && getThirdValue()    == exponent 
           && getFourthValue() == distance 
           && getFifthValue()   == width 
           && curviness == getSixthValue())) 
     {
        type = getModeIndex();
   
        curve     = getValue();
        scale     = getSecondValue();
        exponent = getThirdValue();
        distance = getFourthValue();
        width = getFifthValue();
        curviness = getSixthValue();
   
        drawBandShape(type, (float) curve, (float) scale, (float) exponent, (float) distance, (float) width, (float) curviness);
        // Band levels depend on the mode too, so a mode change redoes them with the cached rate
        // and offset values even when those did not change.
        computeBandLevels(type, (float) tempRate, (float) tempOffset, (float) tempDepth, (float) tempAmount);
     }
   
     // The cached values start at -2.0, which forces this block to run on the first draw.
     if (!(getRate() == tempRate 
           && getOffset()   == tempOffset 
           && getDepth()  == tempDepth 
           && getAmount() == tempAmount)) 
     {
        // These caches are updated before computeBandLevels runs, so the call below uses the new
        // values.
        tempRate = getRate();
        tempOffset = getOffset();
        tempDepth = getDepth();
        tempAmount = getAmount();
   
        computeBandLevels(type, (float) tempRate, (float) tempOffset, (float) tempDepth, (float) tempAmount);
     }
   
   
     final int selection = getStepCount();
   
     Color penColor = getCurveColor().resolve(this);
   
     if (!rect.isEmpty()) 
     {
   
        // The value at the right edge is the default length, so a curve drawn with it spans the
        // whole width.
        final double rightEdgeValue = xToValue(rect.getRight());
        final double minimum = getMinimum();
        final double bandLineWidth = graphics.getScale() * getGain();
        final double curveLineWidth = graphics.getScale() * getScale();
        
        switch (selection) 
        {
           case 0: 
           {
              final Color curveColor = getCurveColor().resolve(this);
              final Color outlineColor = Color.SHADOW.fade(0.5f);
            
              // Fade outlines:
               drawSegments(leftBandDb, leftResponse, graphics, rect, outlineColor, bandLineWidth + 2.0d, rightEdgeValue);
               drawSegments(leftBandDb, leftResponse, graphics, rect, getFirstTarget().resolve(this), bandLineWidth, rightEdgeValue);
            
               drawSegments(rightBandDb, rightResponse, graphics, rect, outlineColor, bandLineWidth + 2.0d, rightEdgeValue);
               drawSegments(rightBandDb, rightResponse, graphics, rect, getSecondTarget().resolve(this), bandLineWidth, rightEdgeValue);
               
               drawSegments(lowBandDb, lowBandLevel, graphics, rect, outlineColor, bandLineWidth + 2.0d, rightEdgeValue);
               drawSegments(lowBandDb, lowBandLevel, graphics, rect, getThirdTarget().resolve(this), bandLineWidth, rightEdgeValue);
               
               drawSegments(highBandDb, highBandLevel, graphics, rect, outlineColor, bandLineWidth + 2.0d, rightEdgeValue);
               drawSegments(highBandDb, highBandLevel, graphics, rect, getFourthTarget().resolve(this), bandLineWidth, rightEdgeValue);
               
               // A fromY of 0 and a scale of 1.0 draw the combined response without any band
               // offset.
               drawSegments(0, 1.0f, graphics, rect, outlineColor, curveLineWidth + 2.0d, rightEdgeValue);
               drawSegments(0, 1.0f, graphics, rect, penColor.fade(0.5f), curveLineWidth, rightEdgeValue);
            
               final double bandDbSum = leftBandDb + rightBandDb + lowBandDb + highBandDb;
            
               // This pass stops at the minimum minus the summed band levels, so only the left part
               // of the curve is drawn over the faded one.
               drawSegments(0, 1.0f, graphics, rect, curveColor, curveLineWidth, minimum - bandDbSum);
            
               break;
            }
            case 1: 
            {
              final Color firstColor = getFirstTarget().resolve(this);
              
              drawSegments(leftBandDb, leftResponse, graphics, rect, firstColor.fade(0.5f), bandLineWidth, rightEdgeValue);
              drawSegments(0, 1.0f, graphics, rect, penColor, curveLineWidth, rightEdgeValue);
              // The last pass stops at the minimum minus the band level, so the full-colour part
              // gets shorter as the band level rises.
              drawSegments(leftBandDb, leftResponse, graphics, rect, firstColor, bandLineWidth, minimum - leftBandDb);
              break;
            }
   
            case 2: 
            {
               final Color secondColor = getSecondTarget().resolve(this);
               drawSegments(rightBandDb, rightResponse, graphics, rect, secondColor.fade(0.5f), bandLineWidth, rightEdgeValue);
               drawSegments(0, 1.0f, graphics, rect, penColor, curveLineWidth, rightEdgeValue);
               drawSegments(rightBandDb, rightResponse, graphics, rect, secondColor, bandLineWidth, minimum - rightBandDb);
               break;
            }
   
            case 3: 
            {
               final Color thirdColor = getThirdTarget().resolve(this);
               drawSegments(lowBandDb, lowBandLevel, graphics, rect, thirdColor.fade(0.5f), bandLineWidth, rightEdgeValue);
               drawSegments(0, 1.0f, graphics, rect, penColor, curveLineWidth, rightEdgeValue);
               drawSegments(lowBandDb, lowBandLevel, graphics, rect, thirdColor, bandLineWidth, minimum - lowBandDb);
               break;
            }
   
            case 4: 
            {
              final Color fourthColor = getFourthTarget().resolve(this);
              drawSegments(highBandDb, highBandLevel, graphics, rect, fourthColor.fade(0.5f), bandLineWidth, rightEdgeValue);
              drawSegments(0, 1.0f, graphics, rect, penColor, curveLineWidth, rightEdgeValue);
              drawSegments(highBandDb, highBandLevel, graphics, rect, fourthColor, bandLineWidth, minimum - highBandDb);
              break;
            }

            default:
               break;
        }
     }
   }

   /** Draw an eq curve. */
   private void drawSegments(float fromY, float toY, Graphics graphics, DoubleRectangle rect, Color color, double lineWidth, double lengthInWorld)
   {
      // The curve is drawn as 150 straight segments over the visible value range.
      int segmentCount = 150;
   
      final double startPos = xToValue(rect.getX());
      final double endPos = xToValue(rect.getRight()) ;
      // This is the value step per segment. For a range of 0 to 1.5, each step is 0.01.
      final double valueStep = (endPos - startPos) / segmentCount;
      double value = startPos;
      double x = valueToX(value);
      double y = valueToY(sampleCurve((float) value, fromY, toY));
      graphics.moveTo((float) x, (float) y);
    
      final double[] lastPoint = new double[]
                                            {
       x, y
                                            };
   
      for (int i = 0; i < segmentCount; i++) 
      {
         value += valueStep;
      
         // The loop stops once the value reaches lengthInWorld, so a length at or below the start
         // value draws only the first point.
         if (value >= lengthInWorld) 
         {
            break;
         }
      
         float level = sampleCurve((float) value, fromY, toY);
      
         x = valueToX(value);
         y = valueToY(level);
         graphics.lineTo(x, y);
      
         lastPoint[0] = x;
         lastPoint[1] = y;
      }
   
      graphics.setColor(color);
      graphics.setLineWidth(lineWidth);
      graphics.stroke();
   }

   /** Linear interpolation */
   float lerp(float x, float x1, float x2)
   {
      // With x = 0 the result is x1, and with x = 1 it is x2. An x outside 0 to 1 extrapolates.
      return x * x2 + (1 - x) * x1;
   }

   /** Remap x from x1 to x2 to 0 to 1 */
   private float ramp(float x1, float x2, float x)
   {
      // The input is clamped before it is scaled. When x1 equals x2 the division gives infinity or
      // NaN, and the last two clamps do not remove a NaN.
      x = Math.min(x, x2);
      x = Math.max(x, x1);
      x -= x1;
      // Example: ramp(0.5, 1, 0.75) gives (0.75 - 0.5) * 2 = 0.5.
      x *= (1/(x2 - x1));
      x = Math.min(x, 1);
      return Math.max(x, 0);
   }

   /** Interpolate x, which varies from x1 to x2, to x, which varies from y1 to y2. */
   private float interpolate(float x1, float x2, float y1, float y2, float x)
   {
      // y = m(x - x1) + y1
      // m = (y1 - y2) / (x1 - x2)
      x -= x1;
      // The slope comes from the two end points. interpolate(0, 1, 12, 48, 0.5) gives 30. Inputs
      // outside x1 to x2 extrapolate and are not clamped.
      x *= (y1 - y2) * (1 / (x1 - x2));
      x += y1;
      return x;
   }

   /** Piecewise linear curve with its knee at x = knee; the upper part is scaled by gain. */
   private float softKneeCurve(float x, float knee, float gain)
   {
      // The curve goes from 0 to knee over [0, knee], then rises by (1 - knee) *
      // gain up to x = 1.
      return knee * ramp(0, knee, x) + (1 - knee) * gain * ramp(knee, 1, x);
   }

   /** Piecewise linear curve with its knee at x = knee, reaching knee * gain at the knee and 1 at the end. */
   private float kneeResponse(float x, float knee, float gain)
   {
      // Example: with a knee at 0.5 and a gain of 0.75, the curve reaches 0.375 at the knee and
      // 1.0 at x = 1.
      float upperRise = 1 - (knee * gain);
      float kneeLevel = knee * gain;
      float response = gain * knee * ramp(0, knee, x) + upperRise * ramp(knee, 1, x);
      return response;
   }

   /** Ramp starting at x = start with the given slope, softened quadratically within knee of the corner. */
   float bandResponse(float x, float start, float slope, float knee, float kneeScale)
   {
      // Within knee of the corner, the quadratic (d + knee)^2 * kneeScale is used, and
      // outside it the straight max(d, 0). A kneeScale of 1/(4 * knee) makes both meet at d
      // = ±knee.
      float d = x - start;
      float fromKneeStart = d + knee;
      float absD = Math.abs(d);
      float quadratic = fromKneeStart * fromKneeStart * kneeScale;
      float linear = Math.max(d, 0);
   
      // Quadratic section around the corner:
      float shaped = absD <= knee ? quadratic : linear;
   
      return slope * shaped;
   }

   /** Simple clamp function: returns x1 if x < x1, x2 if x > x2, or x if x is between x1 and x2. */
   float clampValue(float x, float x1, float x2)
   {
      return Math.max(x1, Math.min(x, x2));
   }

   /** Perlin's monotonic quintic 0 to 1 curve that joins at 0,0 & 1,1 */
   float smootherstep(float x)
   {
      x = clampValue(x, 0, 1);
      // Example: smootherstep(0.5) = 0.125 * (0.5 * (3 - 15) + 10) = 0.5. The slope is zero at
      // both ends.
      return x * x * x * (x * (x * 6 - 15) + 10);
   }

   /** Scales positive values by positiveScale and negative values by negativeScale. */
   float positiveNegativeMix(float positiveScale, float negativeScale, float value)
   {
      float positivePart = Math.max(value, 0);
      float negativePart = value - positivePart;
      // Example: with positiveScale 18 and negativeScale 36, an input of -0.5 gives -18 and an
      // input of 0.5 gives 9.
      return positivePart * positiveScale + negativePart * negativeScale;
   }

   /** Scales positive values by boost and negative values by cut, then converts the result from dB. */
   float decibelMix(float boost, float cut, float scoreDb)
   {
      float positivePart = Math.max(scoreDb, 0);
      float negativePart = scoreDb - positivePart;
      positivePart *= boost;
      negativePart *= cut;
      scoreDb = positivePart + negativePart;
   
      // The mix is in dB, so a result of 0 maps to a gain of 1 and a negative result maps to a
      // gain below 1.
      scoreDb = (float) DecibelConverter.toLinear(CurveType.DECIBEL, scoreDb);
   
      return scoreDb;
   }

   /** Sets up the band model for the given mode. */
   private void drawBandShape(int mode, float freq, float secondValue, float thirdValue, float fourthValue, float fifthValue, float curviness)
   {
      switch (mode) 
      {
         case 0: 
            // Modes 0 and 2 take their level from the second value, and modes 1 and 3 take it from
            // the third. Each passes it inverted as 1 minus the value.
            computeLowBand(freq, 1.0f - secondValue, fourthValue, fifthValue);
            break;
            
         case 1:
            computeLowBand(freq, 1.0f - thirdValue, fourthValue, fifthValue);
            break;
            
         case 2: 
         {
            float scaleInputFactor = interpolate(-1.0f, 1.0f, 0.75f, 0.9f, curviness);
            float kneeInputFactor = interpolate(-1.0f, 1.0f, 0.5f, 0.75f, curviness);
   
            // The sign of the sixth value chooses the band shape. Mode 3 uses the opposite sign
            // test, and uses fixed 0.75 and 0.5 factors instead of the curviness-scaled ones.
            if (curviness >= 0) 
            {
               computeHighBand(freq, 1.0f - secondValue, fifthValue * kneeInputFactor, ramp(0.5f, 1.0f, fifthValue) * scaleInputFactor, curviness * -1.0f);
               break;
            }
            computeMidBand(freq, 1.0f - secondValue, fifthValue * kneeInputFactor, ramp(0.5f, 1.0f, fifthValue) * scaleInputFactor, curviness);
            break;
         }
            
         case 3: 
            if (curviness < 0) 
            {
               computeHighBand(freq,
                               1.0f - thirdValue, 
                               fifthValue * 0.75f,
                               ramp(0.5f, 1.0f, fifthValue) * 0.75f, 
                               curviness * -1.0f);
               break;
            }
            computeMidBand(freq,
                           1.0f - thirdValue, 
                           fifthValue * 0.5f,
                           ramp(0.5f, 1.0f, fifthValue) * 0.75f, 
                           curviness);
            break;

         default:
            break;
      }
   }

   /** Sets the coefficients for a band without a second slope. */
   private void computeLowBand(float start, float level, float kneeInput, float scaleInput)
   {
      float kneeSpan = interpolate(0, 1, 0.001f, 1.0f, kneeInput);
      // Example: a kneeInput of 1 gives 1 * 1 * 25 = 25. A kneeInput of 0 gives about 0.000025,
      // which stays above zero for the knee scale division.
      float kneeWidth = kneeSpan * kneeSpan * 25;
   
      float rampScaleRoot = interpolate(1, 0, 0.1f, 1.0f, scaleInput);
      float rampScale = rampScaleRoot * rampScaleRoot;
      // kneeAmount is already 1 when scaleInput is 0.01, so above that point the extra width term
      // is 12.
      float kneeAmount = ramp(0, 0.01f, scaleInput);
      float rampWidth = rampScale * (Math.abs(start) + interpolate(0, 1, 12.0f, 48.0f, 1.0f - kneeAmount));
   
      float rampHeight = rampScale * 60;
      float lowWidth = rampWidth;
      float lowHeight = -rampHeight;
   
      float endKneeFactor = interpolate(0, 1, 0.1f, 1.0f, 2.0f * kneeInput * scaleInput);
      float lowEndKneeWidth = rampWidth * endKneeFactor;
      float shelfKneeWidth = rampHeight * endKneeFactor;
   
      setCoefficients(start,
                      level, 
                      kneeWidth, 
                      0,
                      1.0f, 
                      kneeWidth,
                      0, 
                      lowWidth, 
                      lowEndKneeWidth, 
                      lowHeight, 
                      shelfKneeWidth);
   }

   /** Sets the coefficients for a band whose shelf is placed below the start position. */
   private void computeHighBand(float start, float level, float kneeInput, float scaleInput, float curviness)
   {
      float kneeSpan = interpolate(0, 1, 0.001f, 1.0f, kneeInput);
      float kneeWidth = kneeSpan * kneeSpan * 25;
   
      float shelfPos = start - interpolate(0, 1, 18.0f, 2.0f, Math.abs(curviness));
   
      // Positive values raise the shelf four times faster: 0.5 gives 3.0, while -0.5 gives 0.5.
      float shelfLevel = (curviness >= 0 ? curviness * 4.0f : curviness) + 1.0f;
   
      float rampScaleRoot = interpolate(1, 0, 0.1f, 1.0f, scaleInput);
      float rampScale = rampScaleRoot * rampScaleRoot;
      float kneeAmount = ramp(0, 0.01f, scaleInput);
      float rampWidth = rampScale * (Math.abs(start) + interpolate(0, 1, 12.0f, 48.0f, 1.0f - kneeAmount));
   
      float rampHeight = rampScale * (-shelfPos + 6.0f);
      float lowWidth = rampWidth;
      float lowHeight = -rampHeight;
   
      float endKneeFactor = interpolate(0, 1, 0.1f, 1.0f, 2.0f * kneeInput * scaleInput);
      float shelfKneeFactor = (curviness >= 0 ? 2.0f : 5.0f) * endKneeFactor;
      float lowEndKneeWidth = rampWidth * endKneeFactor;
      float shelfKneeWidth = rampHeight * shelfKneeFactor;
   
      setCoefficients(start, 
                      level, 
                      kneeWidth, 
                      shelfPos, 
                      shelfLevel,
                      kneeWidth, 
                      0, 
                      lowWidth, 
                      lowEndKneeWidth, 
                      lowHeight, 
                      shelfKneeWidth);
   }

   /** Sets the coefficients for a band whose shape follows the magnitude and sign of curviness. */
   private void computeMidBand(float start, float level, float kneeInput, float scaleInput, float curviness)
   {
      float absCurviness = Math.abs(curviness);
      float kneeSpan = interpolate(0, 1, 0.01f, 1.0f, kneeInput) + interpolate(0, 1, 0.01f, 0.21f, Math.abs(curviness));
      kneeSpan = clampValue(kneeSpan, 0, 1);
      float kneeWidth = kneeSpan * kneeSpan * 25;
   
      float rampScale = interpolate(1, 0, 0.1f, 1.0f, scaleInput);
      rampScale *= rampScale;
   
      float kneeAmount = ramp(0, 0.01f, scaleInput);
      float rampWidth = rampScale * (Math.abs(start) + interpolate(0, 1, 12.0f, 48.0f, 1.0f - kneeAmount));
   
      float rampHeight = rampScale * 60;
      float lowWidth = rampWidth;
      float lowHeight = -rampHeight;
   
      float endKneeFactor = interpolate(0, 1, 0.1f, 1.0f, 2.0f * kneeInput * scaleInput);
      float lowEndKneeWidth = rampWidth * endKneeFactor;
      float shelfKneeWidth = rampHeight * endKneeFactor;
   
      float shelfLevel = ramp(0, 0.7f, absCurviness);
   
      float halfSign = Math.signum(curviness) * 0.5f;
      shelfLevel = shelfLevel * halfSign + 1;
   
      float firstShare = 0.16f;
      float secondShare = 1 - firstShare;
   
      float blend = ramp(0, firstShare, absCurviness) * firstShare + ramp(0.3f, 1, absCurviness) * secondShare;

      // This keeps the blend factor below 1, so highStart is never exactly lowStart.
      blend = interpolate(0, 1, 0, 0.999f, blend);
   
      float shelfPos = start + interpolate(0, 1, -0.1f, -3.0f, ramp(0, 0.4f, absCurviness)) + interpolate(0, 1, 0, -6.0f, ramp(0.7f, 1, absCurviness));
   
      setCoefficients(start, 
                      level, 
                      kneeWidth, 
                      shelfPos, 
                      shelfLevel, 
                      kneeWidth, 
                      blend,
                      lowWidth, 
                      lowEndKneeWidth, 
                      lowHeight, 
                      shelfKneeWidth);
   }
   
   /** Sets the coefficients of the four ramps that make up the response curve. */
   void setCoefficients(float start, 
                        float level, 
                        float lowKneeWidth, 
                        float shelfPos, 
                        float shelfLevel, 
                        float highKneeWidth, 
                        float blend,
                        float lowWidth, 
                        float lowEndKneeWidth, 
                        float shelfWidth, 
                        float shelfKneeWidth)
   {
     lowStart = start;
     lowLevel = level;
     // Every field below is derived from these arguments. Keep this order, because each later line
     // reads fields set above it.
     lowSlope = 1.0f - lowLevel;
     lowKnee = lowKneeWidth;
     shelfStart = shelfPos;
     shelfSlope = 1.0f - shelfLevel;
     highKnee = highKneeWidth;
     lowEnd = lowStart + lowWidth;
     shelfEnd = shelfStart + shelfWidth;
     lowEndKnee = lowEndKneeWidth;
     shelfKnee = shelfKneeWidth;
   
     // The blend factor moves highStart from lowStart (0) toward shelfStart (1).
     highStart = lerp(blend, shelfStart, lowStart);
     shelfSpan = shelfStart - highStart;
     shelfOffset = (shelfStart - shelfEnd) * shelfSlope;
   
     float highToShelfEnd = -(highStart - shelfEnd);
     // This divides by shelfEnd - highStart, so when those two are equal the slope is infinite or
     // NaN.
     highSlope = (shelfSpan - shelfOffset) / highToShelfEnd;
   
     float highSpan = highStart - lowStart;
     float largerKnee = Math.max(lowKnee, highKnee);
     blendMargin = largerKnee * 2.0f;
     blendEnd = blendMargin + lowStart;
     blendOffset = blendMargin - highStart;
     // The fade region widens with the larger of the two knees. A highSpan equal to four knees
     // makes this division by zero.
     blendScale = 1.0f / -(highSpan - largerKnee * 4.0f);
   
     // Each knee scale is 1/(4 * knee), so bandResponse's quadratic section meets its straight
     // part. A zero knee gives infinity.
     lowKneeScale = 1.0f / (4.0f * lowKnee);
     lowEndKneeScale = 1.0f / (4.0f * lowEndKnee);
     shelfKneeScale = 1.0f / (4.0f * shelfKnee);
     highKneeScale = 1.0f / (4.0f * highKnee);
   
     lowKneeGain = lowSlope * lowKneeScale;
     lowEndKneeGain = lowSlope * lowEndKneeScale;
     shelfKneeGain = highSlope * shelfKneeScale;
     highKneeGain = highSlope * highKneeScale;
   }
   

   /** Computes each band's level for later use. */
   private void computeBandLevels(int mode, float rate, float offset, float depth, float amount)
   {
      // Center the inputs around 0:
      float centeredRate = rate - 1.0f;
      float centeredOffset = offset - 1.0f;
      float centeredDepth = depth - 1.0f;
      float centeredAmount = amount - 1.0f;
   
      switch (mode) 
      {
         case 0: 
         {
            float rateCurve = Math.abs(centeredRate);
            float knee = 0.5f;
            float gain =  0.75f;
            // Every input goes through the same knee response (knee 0.5, gain 0.75) before the dB
            // mapping.
            rateCurve = kneeResponse(rateCurve, knee, gain);

            float offsetMagnitude = Math.abs(centeredOffset);
            float offsetCurve = kneeResponse(offsetMagnitude, knee, gain);

            float depthMagnitude = Math.abs(centeredDepth);
            float depthCurve = kneeResponse(depthMagnitude, knee, gain);
      
            float amountMagnitude = Math.abs(centeredAmount);
            float amountCurve = kneeResponse(amountMagnitude, knee, gain);

            float rateResponseInput = ramp(0.2f, 1, rateCurve) * Math.signum(centeredRate);
               // Negative inputs are softened through softKneeCurve, while positive inputs pass
               // through unchanged. The first band uses a 0.1 knee and the others use 0.25.
               float rateDbInput = centeredRate < 0 ? -softKneeCurve(rateCurve, 0.1f, knee) : centeredRate;
               leftResponse = decibelMix(0, 25, rateResponseInput);
               leftBandDb = positiveNegativeMix(18, 36, rateDbInput);

            float offsetResponseInput = ramp(0.2f, 1, offsetCurve) * Math.signum(centeredOffset);
               float offsetDbInput = centeredOffset < 0 ? -softKneeCurve(offsetCurve, 0.25f, knee) : centeredOffset;
               rightResponse = decibelMix(0, 25, offsetResponseInput);
               rightBandDb = positiveNegativeMix(18, 36, offsetDbInput);
   
            float depthResponseInput = ramp(0.2f, 1, depthCurve) * Math.signum(centeredDepth);
               float depthDbInput = centeredDepth < 0 ? -softKneeCurve(depthCurve, 0.25f, knee) : centeredDepth;
               lowBandLevel = decibelMix(0, 25, depthResponseInput);
               lowBandDb = positiveNegativeMix(18, 36, depthDbInput);
         
            float amountResponseInput = ramp(0.2f, 1, amountCurve) * Math.signum(centeredAmount);
            float amountDbInput = centeredAmount < 0 ? -softKneeCurve(amountCurve, 0.25f, knee) : centeredAmount;
               highBandLevel = decibelMix(0, 25, amountResponseInput);
               highBandDb = positiveNegativeMix(18, 36, amountDbInput);
            
            break;
         }
            
         case 1: 
         case 2: 
         {
            // Only the part of each deviation beyond 0.5 feeds the dB level, keeping its sign.
            float rateDbInput = ramp(0.5f, 1, Math.abs(centeredRate)) * Math.signum(centeredRate);
              leftResponse = decibelMix(12, 25, centeredRate);
              leftBandDb = positiveNegativeMix(6, 36, rateDbInput);
                     
            float offsetDbInput = ramp(0.5f, 1, Math.abs(centeredOffset)) * Math.signum(centeredOffset);
              rightResponse = decibelMix(12, 25, centeredOffset);
              rightBandDb = positiveNegativeMix(9, 36, offsetDbInput);
      
            float depthDbInput = ramp(0.5f, 1, Math.abs(centeredDepth)) * Math.signum(centeredDepth);
              lowBandLevel = decibelMix(12, 25, centeredDepth);
              lowBandDb = positiveNegativeMix(12, 36, depthDbInput);
                     
            float amountDbInput = ramp(0.5f, 1, Math.abs(centeredAmount)) * Math.signum(centeredAmount);
              highBandLevel = decibelMix(12, 25, centeredAmount);
              highBandDb = positiveNegativeMix(18, 36, amountDbInput);
            break;
         }
            
        default:
            break;
      }
      
      // Convert from dB to linear:
      // Cache band levels for later use:
      leftBandGain = (float) DecibelConverter.toLinear(CurveType.DECIBEL, leftBandDb);
      rightBandGain = (float) DecibelConverter.toLinear(CurveType.DECIBEL, rightBandDb);
      lowBandGain = (float) DecibelConverter.toLinear(CurveType.DECIBEL, lowBandDb);
      highBandGain = (float) DecibelConverter.toLinear(CurveType.DECIBEL, highBandDb);
   }

   /** Response at score shifted by shift, scaled by level and offset by score. */
   float sampleCurve(float score, float shift, float level)
   {
      // score is both the sample position and the vertical offset of the result.
      level = evaluateResponse(shift + score) * level + score;
      return level;
   }
   
   /** Combines the four ramps to get the response at a given x position. */
   float evaluateResponse(float score) 
   {
      float lowPass = bandResponse(score, lowStart, lowSlope, lowKnee, lowKneeScale);
      float highPass = bandResponse(score, lowEnd, lowSlope, lowEndKnee, lowEndKneeScale);
      float shelfEndRamp = bandResponse(score, shelfEnd, highSlope, shelfKnee, shelfKneeScale);
      float highStartRamp = bandResponse(score, highStart, highSlope, highKnee, highKneeScale);
   
      // The first pair of ramps makes a rise that levels off. The second pair adds a shelf, which
      // fades out by the blend factor.
      float bandGain = highPass - lowPass;
      float shelfPart = highStartRamp - shelfEndRamp + shelfOffset;
   
      // Fade the second pair of ramps out over the blend region:
      score = (score + blendOffset) * blendScale;
      // The second pair has full weight where the scaled position is at or below 0, and has faded
      // to none at 1.
      float shelfWeight = 1 - smootherstep(score);
      
      return bandGain + shelfPart * shelfWeight;
   }
}
