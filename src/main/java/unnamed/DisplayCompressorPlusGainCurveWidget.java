/*
 * Builds one shared panel object whose parameters are created lazily and cached in static fields,
 * each tagged with a numeric id. initialize2 hands the inherited parameterList to addParameters,
 * which calls every getter in a fixed order, so the first registration is also what creates each
 * parameter object. The same ids then key the switch statements below. Those switches read, write,
 * or attach and detach listeners on the matching EqCurveView field, and createState builds a fresh
 * view for that. Values of one id can be written in three ways: by a direct field store, through
 * the view's setter (the FromIndex methods), or through its update method (the Alt methods). Ids
 * no switch matches are passed to the superclass unchanged.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import java.util.List;

/**
 * Parameter panel for the compressor gain curve display. Declares the panel's
 * parameters and routes property reads and writes by id to an EqCurveView.
 */
public class DisplayCompressorPlusGainCurveWidget extends ParameterPanelBase<EqCurveView> {

    /**
     * All parameter getters pass this object as owner. Static initializers run top to bottom, so
     * this line runs before the explicit "= null" initializers of the fields below. If a getter
     * ran during this constructor, it would see instance still null, and the object it cached
     * would then be reset to null and built again later.
     */
    public static final DisplayCompressorPlusGainCurveWidget instance = new DisplayCompressorPlusGainCurveWidget();

    /**
     * Created by getItemParameter with id 8934, which is also the id that getParameterRef answers
     * with the container's parent.
     */
    private static EnumParameter itemParameter = null;

    /**
     * Each of these fields stays null until its getter first runs and then holds one object for
     * all later calls. Their ids 15178, 15179, 15254, 15180, 15181 and 15184 are routed by the
     * double-property switches to value, secondValue, thirdValue, fourthValue, fifthValue and
     * sixthValue, in that order of fields.
     */
    private static DoubleParameter thresholdParameter = null;
    private static DoubleParameter ratioParameter = null;
    private static DoubleParameter ratioExtendedParameter = null;
    private static DoubleParameter smoothParameter = null;
    private static DoubleParameter relaxParameter = null;
    private static DoubleParameter specialParameterParameter = null;
    /**
     * Id 15255. It is the only int id besides 15341, and the direct write path narrows it to a
     * byte before storing it in modeIndex.
     */
    private static ByteParameter grModeParameter = null;

    /**
     * Id 15194 routes to the view's scale and id 15195 routes to its gain.
     */
    private static DoubleParameter lineWidthParameter = null;
    private static DoubleParameter multibandLineWidthParameter = null;

    /**
     * Ids 15196 to 15199, routed in field order to rate, offset, depth and amount.
     */
    private static DoubleParameter lowIntensityParameter = null;
    private static DoubleParameter lmidIntensityParameter = null;
    private static DoubleParameter midIntensityParameter = null;
    private static DoubleParameter highIntensityParameter = null;

    /**
     * Ids 15200 to 15203. Their values travel as node references through the setParameterRef
     * family, not as numbers, and land in firstTarget through fourthTarget.
     */
    private static EnumParameter lowColorParameter = null;
    private static EnumParameter lmidColorParameter = null;
    private static EnumParameter midColorParameter = null;
    private static EnumParameter highColorParameter = null;


    /**
     * Id 15329, routed to the view's enabled flag.
     */
    private static BooleanParameter paintMainParameter = null;

    /**
     * Ids 15330 to 15333 and then 15336, routed in field order to muted, active, visible, locked
     * and bypassed.
     */
    private static BooleanParameter paintLowParameter = null;
    private static BooleanParameter paintLmidParameter = null;
    private static BooleanParameter paintMidParameter = null;
    private static BooleanParameter paintHighParameter = null;
    private static BooleanParameter paintDotParameter = null;

    /**
     * Ids 15337 and 15340 are doubles stored in minimum and maximum. Id 15341 is an int stored in
     * stepCount.
     */
    private static DoubleParameter dotGrValueParameter = null;
    private static DoubleParameter dotGrSizeParameter = null;
    private static ByteParameter dotGrIndexParameter = null;



    /**
     * Passes the panel name and its number to the base class unchanged. The constructor is
     * private, so the static instance above is the only object of this class.
     */
    private DisplayCompressorPlusGainCurveWidget() {
        super(
            "display_compressor_plus_gain_curve_widget",
            5184 /*5184*/
        );
    }

    /**
     * Fills the inherited parameterList. Because addParameters calls each getter, this is also
     * where the cached parameter objects first come into being, unless a getter was called
     * earlier.
     */
    @Override
    public void initialize2() {
        addParameters(parameterList);
    }

    /**
     * Calls super first, so anything the base adds comes before this panel's entries. Each later
     * line registers whatever its getter returns, and the list order is the call order. Several
     * getter names differ from the parameter they build, so go by the name string and id inside
     * each getter. For example, getMultibandLineWidthParameter builds "ratio" with id 15179.
     */
    @Override
    protected void addParameters(List list) {
        super.addParameters(list);
        // The ids registered here run 15178, 15179, 15254, 15180 and 15181. That places
        // ratio_extended (15254) right after ratio even though its id is higher.
        addParameter(getThresholdParameter(),list);

        addParameter(getMultibandLineWidthParameter(),list);
        addParameter(getRatioExtendedParameter(),list);
        addParameter(getLmidIntensityParameter(),list);
        addParameter(getMidIntensityParameter(),list);

        // Adds special_parameter (15184), then the byte parameter gr_mode (15255).
        addParameter(getSpecialParameterParameter(),list);
        addParameter(getGrModeParameter(), list);

        // These ten calls register ids 15194 through 15203 in increasing order. The first six are
        // line widths and intensities; the last four are the color references.
        addParameter(getLineWidthParameter(),list);
        addParameter(getLowColorParameter(),list);
        addParameter(getLmidColorParameter(),list);
        addParameter(getMidColorParameter(),list);
        addParameter(getHighColorParameter(),list);
        addParameter(getPaintMainParameter(),list);
        addParameter(getPaintLowParameter(),list);
        addParameter(getPaintLmidParameter(),list);
        addParameter(getPaintMidParameter(),list);
        addParameter(getPaintHighParameter(),list);

        // These four calls register the booleans 15329 to 15332.
        addParameter(getPaintDotParameter(),list);
        addParameter(getDotGrValueParameter(),list);
        addParameter(getDotGrSizeParameter(),list);
        addParameter(getDotGrIndexParameter(),list);

        // Registers 15333 and 15336, then the dot values 15337 and 15340, and last the byte id
        // 15341.
        addParameter(getPaintHighFlagParameter(),list);
        addParameter(getPaintDotFlagParameter(),list);
        addParameter(getDotFlagParameter(),list);
        addParameter(getDotSizeFlagParameter(),list);
        addParameter(getDotIndexFlagParameter(),list);
    }

    /**
     * Adds nothing of its own. Parameter registration happens in initialize2, not here.
     */
    @Override
    public void initialize() {
        super.initialize();

    }

    /**
     * Names the same type that createState builds and that every property method below receives as
     * its container.
     */
    @Override
    public Class getStateClass() {
        return EqCurveView.class;
    }

    /**
     * Returns a new view on each call. No parameter defaults are copied into it here.
     */
    @Override
    protected EqCurveView createState() {
        return new EqCurveView();
    }

    /**
     * Returns the same constant path on every call.
     */
    @Override
    public String getPath() {
        return "core/device/panel/display/nitro";
    }

    /**
     * Builds the item parameter once with id 8934 and passes the remaining arguments through
     * unchanged. This class's addParameters never calls this getter.
     */
    @Override
    public EnumParameter getItemParameter() {
        if (itemParameter == null) {
            itemParameter = new ItemParameter("item", 8934, instance,
                "float_core.display_compressor_plus_gain_curve_item", "item", false, 264);
            // The not_engine property is set only when the object is first created, so later calls
            // return it already flagged.
            itemParameter.setProperty("not_engine",Boolean.TRUE);
        }
        // This check runs only when Java assertions are enabled. Once the block above has run, the
        // field is non-null unless the constructor threw.
        assert Invariants2.check(itemParameter != null);
        return itemParameter;
    }

    /**
     * Creates "threshold" (id 15178, default 0.0) once, passing null for both of its last two
     * arguments. Values for this id reach the view's value field.
     */
    public DoubleParameter getThresholdParameter() {
        if (thresholdParameter == null) {
            thresholdParameter = new DoubleParameter(
                "threshold",
                15178 /*15178*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(thresholdParameter != null);
        return thresholdParameter;
    }

    /**
     * Despite its name, this getter returns the "ratio" parameter, id 15179 with default 0.0,
     * whose values go to secondValue.
     */
    public DoubleParameter getMultibandLineWidthParameter() {
        if (ratioParameter == null) {
            ratioParameter = new DoubleParameter(
                "ratio",
                15179 /*15179*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(ratioParameter != null);
        return ratioParameter;
    }

    /**
     * Creates "ratio_extended" with id 15254. Every double switch routes that id to thirdValue,
     * not to a field named after ratio.
     */
    public DoubleParameter getRatioExtendedParameter() {
        if (ratioExtendedParameter == null) {
            ratioExtendedParameter = new DoubleParameter(
                "ratio_extended",
                15254 /*15254*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(ratioExtendedParameter != null);
        return ratioExtendedParameter;
    }

    /**
     * Returns "smooth" (id 15180), whose values go to fourthValue. The getter's name does not
     * match the parameter it builds.
     */
    public DoubleParameter getLmidIntensityParameter() {
        if (smoothParameter == null) {
            smoothParameter = new DoubleParameter(
                "smooth",
                15180 /*15180*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(smoothParameter != null);
        return smoothParameter;
    }

    /**
     * Returns "relax" (id 15181), which maps to fifthValue.
     */
    public DoubleParameter getMidIntensityParameter() {
        if (relaxParameter == null) {
            relaxParameter = new DoubleParameter(
                "relax",
                15181 /*15181*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(relaxParameter != null);
        return relaxParameter;
    }

    /**
     * Creates "special_parameter" (id 15184), which maps to sixthValue.
     */
    public DoubleParameter getSpecialParameterParameter() {
        if (specialParameterParameter == null) {
            specialParameterParameter = new DoubleParameter(
                "special_parameter",
                15184 /*15184*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(specialParameterParameter != null);
        return specialParameterParameter;
    }


    /**
     * A ByteParameter with default 0, followed by the arguments 0 and 3. Through setIntProperty
     * its value is cast to byte and stored in modeIndex.
     */
    public ByteParameter getGrModeParameter() {
        if (grModeParameter == null) {
            grModeParameter = new ByteParameter(
                "gr_mode",
                15255 /*15255*/,
                instance,
                0,
                394 /*394*/,
                0,
                3);
        }
        assert Invariants2.check(grModeParameter != null);
        return grModeParameter;
    }





    /**
     * Creates "line_width" (id 15194) with default 1.5, the only default in this panel other than
     * 0.0, 1.0 and true. Its values reach the view's scale.
     */
    public DoubleParameter getLineWidthParameter() {
        if (lineWidthParameter == null) {
            lineWidthParameter = new DoubleParameter(
                "line_width",
                15194 /*15194*/,
                instance,
                1.5,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(lineWidthParameter != null);
        return lineWidthParameter;
    }

    /**
     * Returns the DoubleParameter "multiband_line_width" (id 15195, default 1.0), not a color. It
     * is routed to gain.
     */
    public DoubleParameter getLowColorParameter() {
        if (multibandLineWidthParameter == null) {
            multibandLineWidthParameter = new DoubleParameter(
                "multiband_line_width",
                15195 /*15195*/,
                instance,
                1.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(multibandLineWidthParameter != null);
        return multibandLineWidthParameter;
    }

    /**
     * Returns "low_intensity" (id 15196, default 1.0), which is routed to rate.
     */
    public DoubleParameter getLmidColorParameter() {
        if (lowIntensityParameter == null) {
            lowIntensityParameter = new DoubleParameter(
                "low_intensity",
                15196 /*15196*/,
                instance,
                1.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(lowIntensityParameter != null);
        return lowIntensityParameter;
    }

    /**
     * Returns "lmid_intensity" (id 15197, default 1.0), which is routed to offset.
     */
    public DoubleParameter getMidColorParameter() {
        if (lmidIntensityParameter == null) {
            lmidIntensityParameter = new DoubleParameter(
                "lmid_intensity",
                15197 /*15197*/,
                instance,
                1.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(lmidIntensityParameter != null);
        return lmidIntensityParameter;
    }

    /**
     * Returns "mid_intensity" (id 15198, default 1.0), which is routed to depth.
     */
    public DoubleParameter getHighColorParameter() {
        if (midIntensityParameter == null) {
            midIntensityParameter = new DoubleParameter(
                "mid_intensity",
                15198 /*15198*/,
                instance,
                1.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(midIntensityParameter != null);
        return midIntensityParameter;
    }

    /**
     * Returns the double "high_intensity" (id 15199, default 1.0), which is routed to amount, not
     * a boolean.
     */
    public DoubleParameter getPaintMainParameter() {
        if (highIntensityParameter == null) {
            highIntensityParameter = new DoubleParameter(
                "high_intensity",
                15199 /*15199*/,
                instance,
                1.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(highIntensityParameter != null);
        return highIntensityParameter;
    }

    /**
     * Returns the enum "low_color" (id 15200), built from ColorDefault.defaultValue with SHARED
     * reference strength. setParameterRef stores values for this id in firstTarget after a cast to
     * Target4.
     */
    public EnumParameter getPaintLowParameter() {
        if (lowColorParameter == null) {
            lowColorParameter = new EnumParameter(
                "low_color",
                15200 /*15200*/,
                instance,
                ColorDefault.defaultValue,
                ReferenceStrength.SHARED,
                "low_color",
                true,
                394 /*394*/);
        }
        assert Invariants2.check(lowColorParameter != null);
        return lowColorParameter;
    }

    /**
     * Creates "lmid_color" (id 15201), whose references go to secondTarget.
     */
    public EnumParameter getPaintLmidParameter() {
        if (lmidColorParameter == null) {
            lmidColorParameter = new EnumParameter(
                "lmid_color",
                15201 /*15201*/,
                instance,
                ColorDefault.defaultValue,
                ReferenceStrength.SHARED,
                "lmid_color",
                true,
                394 /*394*/);
        }
        assert Invariants2.check(lmidColorParameter != null);
        return lmidColorParameter;
    }

    /**
     * Creates "mid_color" (id 15202), whose references go to thirdTarget.
     */
    public EnumParameter getPaintMidParameter() {
        if (midColorParameter == null) {
            midColorParameter = new EnumParameter(
                "mid_color",
                15202 /*15202*/,
                instance,
                ColorDefault.defaultValue,
                ReferenceStrength.SHARED,
                "mid_color",
                true,
                394 /*394*/);
        }
        assert Invariants2.check(midColorParameter != null);
        return midColorParameter;
    }

    /**
     * Creates "high_color" (id 15203), whose references go to fourthTarget.
     */
    public EnumParameter getPaintHighParameter() {
        if (highColorParameter == null) {
            highColorParameter = new EnumParameter(
                "high_color",
                15203 /*15203*/,
                instance,
                ColorDefault.defaultValue,
                ReferenceStrength.SHARED,
                "high_color",
                true,
                394 /*394*/);
        }
        assert Invariants2.check(highColorParameter != null);
        return highColorParameter;
    }



    /**
     * Returns the boolean "paint_main" (id 15329, default true). The boolean switches map that id
     * to the view's enabled flag.
     */
    public BooleanParameter getPaintDotParameter() {
        if (paintMainParameter == null) {
            paintMainParameter = new BooleanParameter(
                "paint_main",
                15329 /*15329*/,
                instance,
                true,
                394 /*394*/);
        }
        assert Invariants2.check(paintMainParameter != null);
        return paintMainParameter;
    }

    /**
     * Returns "paint_low" (id 15330, default true), which maps to muted.
     */
    public BooleanParameter getDotGrValueParameter() {
        if (paintLowParameter == null) {
            paintLowParameter = new BooleanParameter(
                "paint_low",
                15330 /*15330*/,
                instance,
                true,
                394 /*394*/);
        }
        assert Invariants2.check(paintLowParameter != null);
        return paintLowParameter;
    }

    /**
     * Returns "paint_lmid" (id 15331, default true), which maps to active.
     */
    public BooleanParameter getDotGrSizeParameter() {
        if (paintLmidParameter == null) {
            paintLmidParameter = new BooleanParameter(
                "paint_lmid",
                15331 /*15331*/,
                instance,
                true,
                394 /*394*/);
        }
        assert Invariants2.check(paintLmidParameter != null);
        return paintLmidParameter;
    }

    /**
     * Returns "paint_mid" (id 15332, default true), which maps to visible.
     */
    public BooleanParameter getDotGrIndexParameter() {
        if (paintMidParameter == null) {
            paintMidParameter = new BooleanParameter(
                "paint_mid",
                15332 /*15332*/,
                instance,
                true,
                394 /*394*/);
        }
        assert Invariants2.check(paintMidParameter != null);
        return paintMidParameter;
    }

    /**
     * Creates "paint_high" (id 15333, default true), which maps to locked.
     */
    public BooleanParameter getPaintHighFlagParameter() {
        if (paintHighParameter == null) {
            paintHighParameter = new BooleanParameter(
                "paint_high",
                15333 /*15333*/,
                instance,
                true,
                394 /*394*/);
        }
        assert Invariants2.check(paintHighParameter != null);
        return paintHighParameter;
    }

   /**
    * Creates "paint_dot" with id 15336, skipping 15334 and 15335, which no switch here handles. It
    * maps to bypassed.
    */
   public BooleanParameter getPaintDotFlagParameter() {
        if (paintDotParameter == null) {
            paintDotParameter = new BooleanParameter(
                "paint_dot",
                15336/*15336*/,
                instance,
                true,
                394 /*394*/);
        }
        assert Invariants2.check(paintDotParameter != null);
        return paintDotParameter;
    }

    /**
     * Returns the double "dot_gr_value" (id 15337, default 0.0), stored in minimum.
     */
    public DoubleParameter getDotFlagParameter() {
        if (dotGrValueParameter == null) {
            dotGrValueParameter = new DoubleParameter(
                "dot_gr_value",
                15337 /*15337*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(dotGrValueParameter != null);
        return dotGrValueParameter;
    }

    /**
     * Returns "dot_gr_size" with id 15340 and default 0.0, stored in maximum.
     */
    public DoubleParameter getDotSizeFlagParameter() {
        if (dotGrSizeParameter == null) {
            dotGrSizeParameter = new DoubleParameter(
                "dot_gr_size",
                15340 /*15340*/,
                instance,
                0.0,
                394 /*394*/,
                null,
                null);
        }
        assert Invariants2.check(dotGrSizeParameter != null);
        return dotGrSizeParameter;
    }

    /**
     * Returns the ByteParameter "dot_gr_index" (id 15341, default 0). Its last two arguments are
     * Integer.MIN_VALUE and Integer.MAX_VALUE. Unlike gr_mode, its value is stored in stepCount as
     * a full int with no narrowing.
     */
    public ByteParameter getDotIndexFlagParameter() {
        if (dotGrIndexParameter == null) {
            dotGrIndexParameter = new ByteParameter(
                "dot_gr_index",
                15341 /*15341*/,
                instance,
                0,
                394 /*394*/,
                -2147483648,
                2147483647);
        }
        assert Invariants2.check(dotGrIndexParameter != null);
        return dotGrIndexParameter;
    }

    /**
     * Direct write path for the two int ids. It assigns the view's fields without calling their
     * setter or update methods. Any other id falls to the superclass.
     */
    protected void setIntProperty(EqCurveView container, int propertyId,
        int intValue) {
        assert Invariants2.check(container != null);
        // Id 0 is rejected only when assertions are on. With them off, an id of 0 reaches the
        // default branch.
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15255:
            // The byte cast keeps only the low 8 bits. For example, 300 (0x12C) is stored as 44
            // and 200 becomes -56, while 0 through 127 pass through unchanged.
            container.modeIndex = (byte) intValue;
            break;
        case 15341:
            // No narrowing here, so any int is kept as given.
            container.stepCount = intValue;
            break;

        default:
            super.setIntProperty(container, propertyId, intValue);
            break;
        }
    }

    /**
     * Reads go through the view's getters rather than its fields. Id 14 is readable here, but none
     * of this class's int write paths accepts it.
     */
    public int getIntProperty(EqCurveView container, int propertyId) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 14:
            return container.getTypeIndex();
        case 15255:
            return container.getModeIndex();
        case 15341:
            return container.getStepCount();

        default:
            return super.getIntProperty(container, propertyId);
        }
    }

    /**
     * Setter-based write path for the same two ids. The int is passed as is, so any narrowing for
     * mode happens inside the view, not here.
     */
    public void setIntPropertyFromIndex(EqCurveView container, int propertyId,
        int intValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15255:
            container.setModeIndex(intValue);
            break;
        case 15341:
            container.setStepCount(intValue);
            break;

        default:
            super.setIntPropertyFromIndex(container, propertyId, intValue);
            break;
        }
    }

    /**
     * Update-based write path for the same two ids. The values go to updateModeIndex and
     * updateStepCount instead of the setters.
     */
    public void setIntPropertyAlt(EqCurveView container, int propertyId,
        int intValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {

        case 15255:
            container.updateModeIndex(intValue);
            break;
        case 15341:
            container.updateStepCount(intValue);
            break;

        default:
            super.setIntPropertyAlt(container, propertyId,
                intValue);
            break;
        }
    }

    /**
     * Attaches a listener for an int property. setValuePropertyAlt detaches it again.
     */
    public void setValueProperty(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        // Covers the same two int ids as the write paths. For each id handled here,
        // setValuePropertyAlt calls the matching remove method.
        switch (propertyId) {
        case 15255:
            container.addModeIndexListener(valueListener);
            break;
        case 15341:
            container.addStepCountListener(valueListener);
            break;
        default:
            super.setValueProperty(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Mirrors setValueProperty id for id. To detach, pass the listener that was attached under the
     * same id.
     */
    public void setValuePropertyAlt(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15255:
            container.removeModeIndexListener(valueListener);
            break;
             case 15341:
            container.removeStepCountListener(valueListener);
            break;
        default:
            super.setValuePropertyAlt(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Attaches boolean listeners. Besides the six paint ids, it also handles 7600 to 7602
     * (selected, highlighted, focused), which this panel declares no parameters for.
     */
    public void setValuePropertyFromIndex(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7600:
            container.addSelectedListener(valueListener);
            break;
        case 7601:
            container.addHighlightedListener(valueListener);
            break;
        case 7602:
            container.addFocusedListener(valueListener);
            break;
        case 15329:
            container.addEnabledListener(valueListener);
            break;
        case 15330:
            container.addMutedListener(valueListener);
            break;
        case 15331:
            container.addActiveListener(valueListener);
            break;
        case 15332:
            container.addVisibleListener(valueListener);
            break;
        case 15333:
            container.addLockedListener(valueListener);
            break;
        case 15336:
            container.addBypassedListener(valueListener);
            break;
        default:
            super.setValuePropertyFromIndex(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Detach counterpart of setValuePropertyFromIndex, with the same nine ids mapped to the
     * matching remove methods.
     */
    public void setValuePropertyAlt2(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7600:
            container.removeSelectedListener(valueListener);
            break;
        case 7601:
            container.removeHighlightedListener(valueListener);
            break;
        case 7602:
            container.removeFocusedListener(valueListener);
            break;
        case 15329:
            container.removeEnabledListener(valueListener);
            break;
        case 15330:
            container.removeMutedListener(valueListener);
            break;
        case 15331:
            container.removeActiveListener(valueListener);
            break;
        case 15332:
            container.removeVisibleListener(valueListener);
            break;
        case 15333:
            container.removeLockedListener(valueListener);
            break;
        case 15336:
            container.removeBypassedListener(valueListener);
            break;
        default:
            super.setValuePropertyAlt2(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Direct field stores for the six paint ids only. Ids 7600 to 7602 are not handled here and
     * fall to the superclass.
     */
    protected void setBooleanProperty(EqCurveView container, int propertyId,
        boolean booleanValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15329:
            container.enabled = booleanValue;
            break;
        case 15330:
            container.muted = booleanValue;
            break;
        case 15331:
            container.active = booleanValue;
            break;
        case 15332:
            container.visible = booleanValue;
            break;
        case 15333:
            container.locked = booleanValue;
            break;
        case 15336:
            container.bypassed = booleanValue;
            break;
        default:
            super.setBooleanProperty(container, propertyId,
                booleanValue);
            break;
        }
    }

    /**
     * Reads all nine boolean ids through the view's is-methods, including the three UI-state ids
     * that this panel's direct and update write paths do not handle.
     */
    public boolean getBooleanProperty(EqCurveView container, int propertyId) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7600:
            return container.isSelected();
        case 7601:
            return container.isHighlighted();
        case 7602:
            return container.isFocused();
        case 15329:
            return container.isEnabled();
        case 15330:
            return container.isMuted();
        case 15331:
            return container.isActive();
        case 15332:
            return container.isVisible();
        case 15333:
            return container.isLocked();
        case 15336:
            return container.isBypassed();
        default:
            return super.getBooleanProperty(container, propertyId);
        }
    }

    /**
     * Setter path. It handles 7600 and 7602 but not 7601, so a write to highlighted under this
     * method goes to the superclass even though getBooleanProperty reads it here.
     */
    public void setBooleanPropertyFromIndex(EqCurveView container,
        int propertyId, boolean booleanValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7600:
            container.setSelected(booleanValue);
            break;
        case 7602:
            container.setFocused(booleanValue);
            break;
        case 15329:
            container.setEnabled(booleanValue);
            break;
        case 15330:
            container.setMuted(booleanValue);
            break;
        case 15331:
            container.setActive(booleanValue);
            break;
        case 15332:
            container.setVisible(booleanValue);
            break;
        case 15333:
            container.setLocked(booleanValue);
            break;
        case 15336:
            container.setBypassed(booleanValue);
            break;
        default:
            super.setBooleanPropertyFromIndex(container, propertyId,
                booleanValue);
            break;
        }
    }

    /**
     * Update path, limited to the six paint ids and in the same order as the direct write path.
     */
    public void setBooleanPropertyAlt(EqCurveView container, int propertyId,
        boolean booleanValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15329:
            container.updateEnabled(booleanValue);
            break;
        case 15330:
            container.updateMuted(booleanValue);
            break;
        case 15331:
            container.updateActive(booleanValue);
            break;
        case 15332:
            container.updateVisible(booleanValue);
            break;
        case 15333:
            container.updateLocked(booleanValue);
            break;
        case 15336:
            container.updateBypassed(booleanValue);
            break;
        default:
            super.setBooleanPropertyAlt(container, propertyId,
                booleanValue);
            break;
        }
    }

    /**
     * Attaches listeners for the double ids. 7604 is the view's position and is not declared by
     * this panel.
     */
    public void setValueOfProperty(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7604:
            container.addPositionListener(valueListener);
            break;
        // Listener names follow the view's fields, not the parameter names. For example, threshold
        // uses the value listener, ratio the second value listener and smooth the fourth value
        // listener.
        case 15178:
            container.addValueListener(valueListener);
            break;
        case 15179:
            container.addSecondValueListener(valueListener);
            break;
        case 15180:
            container.addFourthValueListener(valueListener);
            break;
        case 15181:
            container.addFifthValueListener(valueListener);
            break;
        case 15184:
            container.addSixthValueListener(valueListener);
            break;
        case 15194:
            container.addScaleListener(valueListener);
            break;
        case 15195:
            container.addGainListener(valueListener);
            break;
        case 15196:
            container.addRateListener(valueListener);
            break;
        case 15197:
            container.addOffsetListener(valueListener);
            break;
        case 15198:
            container.addDepthListener(valueListener);
            break;
        case 15199:
            container.addAmountListener(valueListener);
            break;
        case 15254:
            // Ratio_extended is matched last among the value ids because of its higher id, yet it
            // uses the third value listener.
            container.addThirdValueListener(valueListener);
            break;
        case 15337:
            container.addMinimumListener(valueListener);
            break;
        case 15340:
            container.addMaximumListener(valueListener);
            break;
        default:
            super.setValueOfProperty(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Detach counterpart of setValueOfProperty, covering the same fifteen ids including position.
     */
    public void setValueOfPropertyAlt(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7604:
            container.removePositionListener(valueListener);
            break;
        case 15178:
            container.removeValueListener(valueListener);
            break;
        case 15179:
            container.removeSecondValueListener(valueListener);
            break;
        case 15180:
            container.removeFourthValueListener(valueListener);
            break;
        case 15181:
            container.removeFifthValueListener(valueListener);
            break;
        case 15184:
            container.removeSixthValueListener(valueListener);
            break;
        case 15194:
            container.removeScaleListener(valueListener);
            break;
        case 15195:
            container.removeGainListener(valueListener);
            break;
        case 15196:
            container.removeRateListener(valueListener);
            break;
        case 15197:
            container.removeOffsetListener(valueListener);
            break;
        case 15198:
            container.removeDepthListener(valueListener);
            break;
        case 15199:
            container.removeAmountListener(valueListener);
            break;
        case 15254:
            container.removeThirdValueListener(valueListener);
            break;
        case 15337:
            container.removeMinimumListener(valueListener);
            break;
        case 15340:
            container.removeMaximumListener(valueListener);
            break;
        default:
            super.setValueOfPropertyAlt(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Direct store of the four color references into the view's target fields. A null reference
     * passes the Target4 cast and is stored as null. A node of another type throws
     * ClassCastException before anything is stored.
     */
    protected void setParameterRef(EqCurveView container, int propertyId,
        AbstractNode parameterRef) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15200:
            container.firstTarget = (Target4) parameterRef;
            break;
        case 15201:
            container.secondTarget = (Target4) parameterRef;
            break;
        case 15202:
            container.thirdTarget = (Target4) parameterRef;
            break;
        case 15203:
            container.fourthTarget = (Target4) parameterRef;
            break;

        default:
            super.setParameterRef(container, propertyId,
                parameterRef);
            break;
        }
    }

    /**
     * Besides the four color ids, it answers 7598, 7605, 8934 and 10389. 8934, the item
     * parameter's id, returns the view's parent and is not writable through any setParameterRef
     * method here.
     */
    public AbstractNode getParameterRef(EqCurveView container, int propertyId) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7598:
            return container.getComponent();
        case 7605:
            return container.getTargetRef();
        case 8934:
            // The parent is cast to AbstractNode, so a parent of another type throws
            // ClassCastException instead of returning.
            return (AbstractNode) container.getParent();
        case 10389:
            return container.getExtraTarget();
        case 15200:
            return container.getFirstTarget();
        case 15201:
            return container.getSecondTarget();
        case 15202:
            return container.getThirdTarget();
        case 15203:
            return container.getFourthTarget();

        default:
            return super.getParameterRef(container, propertyId);
        }
    }

    /**
     * Setter path for references. Apart from 7598, each case casts through Target4 and then
     * TargetRef, so the node must be both types. Null passes both casts.
     */
    public void setParameterRefFromIndex(EqCurveView container, int propertyId,
        AbstractNode parameterRef) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7598:
            // The component id expects a Component. Any other node type fails at this cast.
            container.setComponent((Component) parameterRef);
            break;
        case 7605:
            container.setTargetRef((TargetRef) (Target4) parameterRef);
            break;
        case 10389:
            container.setExtraTarget((TargetRef) (Target4) parameterRef);
            break;
        case 15200:
            container.setFirstTarget((TargetRef) (Target4) parameterRef);
            break;
        case 15201:
            container.setSecondTarget((TargetRef) (Target4) parameterRef);
            break;
        case 15202:
            container.setThirdTarget((TargetRef) (Target4) parameterRef);
            break;
        case 15203:
            container.setFourthTarget((TargetRef) (Target4) parameterRef);
            break;
        default:
            super.setParameterRefFromIndex(container, propertyId,
                parameterRef);
            break;
        }
    }

    /**
     * Update path, only for the four color ids. The component, target and extra-target ids go to
     * the superclass here.
     */
    public void setParameterRefAlt(EqCurveView container, int propertyId,
        AbstractNode parameterRef) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15200:
            container.updateFirstTarget((Target4) parameterRef);
            break;
        case 15201:
            container.updateSecondTarget((Target4) parameterRef);
            break;
        case 15202:
            container.updateThirdTarget((Target4) parameterRef);
            break;
        case 15203:
            container.updateFourthTarget((Target4) parameterRef);
            break;

        default:
            super.setParameterRefAlt(container, propertyId,
                parameterRef);
            break;
        }
    }

    /**
     * Although named as a setter, every case detaches a reference listener. setSecondaryValueAlt
     * attaches them for the same seven ids.
     */
    protected void setSecondaryValue(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7598:
            container.removeComponentListener(valueListener);
            break;
        case 7605:
            container.removeTargetRefListener(valueListener);
            break;
        case 10389:
            container.removeExtraTargetListener(valueListener);
            break;
        case 15200:
            container.removeFirstTargetListener(valueListener);
            break;
        case 15201:
            container.removeSecondTargetListener(valueListener);
            break;
        case 15202:
            container.removeThirdTargetListener(valueListener);
            break;
        case 15203:
            container.removeFourthTargetListener(valueListener);
            break;

        default:
            super.setSecondaryValue(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Attach counterpart of setSecondaryValue, with identical ids, so a listener added here is
     * removed there.
     */
    protected void setSecondaryValueAlt(EqCurveView container, int propertyId,
        ValueListener valueListener) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7598:
            container.addComponentListener(valueListener);
            break;
        case 7605:
            container.addTargetRefListener(valueListener);
            break;
        case 10389:
            container.addExtraTargetListener(valueListener);
            break;
        case 15200:
            container.addFirstTargetListener(valueListener);
            break;
        case 15201:
            container.addSecondTargetListener(valueListener);
            break;
        case 15202:
            container.addThirdTargetListener(valueListener);
            break;
        case 15203:
            container.addFourthTargetListener(valueListener);
            break;

        default:
            super.setSecondaryValueAlt(container, propertyId,
                valueListener);
            break;
        }
    }

    /**
     * Direct field stores for the fourteen double ids this panel declares. Position (7604) is not
     * among them and falls to the superclass.
     */
    protected void setDoubleProperty(EqCurveView container, int propertyId,
        double doubleValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 15178:
            container.value = doubleValue;
            break;
        case 15179:
            container.secondValue = doubleValue;
            break;
        case 15180:
            container.fourthValue = doubleValue;
            break;
        case 15181:
            container.fifthValue = doubleValue;
            break;
        case 15184:
            container.sixthValue = doubleValue;
            break;
        // The cast makes the store use the scale field as declared on AbstractParameter18. Reads
        // for this id go through getScale.
        case 15194:
            ((AbstractParameter18) container).scale = doubleValue;
            break;
        case 15195:
            container.gain = doubleValue;
            break;
        case 15196:
            container.rate = doubleValue;
            break;
        case 15197:
            container.offset = doubleValue;
            break;
        case 15198:
            container.depth = doubleValue;
            break;
        case 15199:
            container.amount = doubleValue;
            break;
        case 15254:
            container.thirdValue = doubleValue;
            break;
        case 15337:
            container.minimum = doubleValue;
            break;
        case 15340:
            container.maximum = doubleValue;
            break;
        default:
            super.setDoubleProperty(container, propertyId,
                doubleValue);
            break;
        }
    }

    /**
     * Reads through getters, so id 7604 returns the view's position even though no parameter here
     * declares that id.
     */
    public double getDoubleProperty(EqCurveView container, int propertyId) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7604:
            return container.getPosition();
        case 15178:
            return container.getValue();
        case 15179:
            return container.getSecondValue();
        case 15180:
            return container.getFourthValue();
        case 15181:
            return container.getFifthValue();
        case 15184:
            return container.getSixthValue();
        case 15194:
            return container.getScale();
        case 15195:
            return container.getGain();
        case 15196:
            return container.getRate();
        case 15197:
            return container.getOffset();
        case 15198:
            return container.getDepth();
        case 15199:
            return container.getAmount();
        case 15254:
            return container.getThirdValue();
        case 15337:
            return container.getMinimum();
        case 15340:
            return container.getMaximum();
        default:
            return super.getDoubleProperty(container, propertyId);
        }
    }

    /**
     * Setter path. It is the only double write path in this class that accepts position.
     */
    public void setDoublePropertyFromIndex(EqCurveView container,
        int propertyId, double doubleValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        switch (propertyId) {
        case 7604:
            container.setPosition(doubleValue);
            break;
        case 15178:
            container.setValue(doubleValue);
            break;
        case 15179:
            container.setSecondValue(doubleValue);
            break;
        case 15180:
            container.setFourthValue(doubleValue);
            break;
        case 15181:
            container.setFifthValue(doubleValue);
            break;
        case 15184:
            container.setSixthValue(doubleValue);
            break;
        case 15194:
            container.setScale(doubleValue);
            break;
        case 15195:
            container.setGain(doubleValue);
            break;
        case 15196:
            container.setRate(doubleValue);
            break;
        case 15197:
            container.setOffset(doubleValue);
            break;
        case 15198:
            container.setDepth(doubleValue);
            break;
        case 15199:
            container.setAmount(doubleValue);
            break;
        case 15254:
            container.setThirdValue(doubleValue);
            break;
        case 15337:
            container.setMinimum(doubleValue);
            break;
        case 15340:
            container.setMaximum(doubleValue);
            break;

        default:
            super.setDoublePropertyFromIndex(container, propertyId,
                doubleValue);
            break;
        }
    }

    /**
     * "Alt" setter path, through the view's update methods. 7604 is not handled here.
     */
    public void setDoublePropertyAlt(EqCurveView container, int propertyId,
        double doubleValue) {
        assert Invariants2.check(container != null);
        assert Invariants2.check(propertyId != 0);
        // Apart from position, it covers the same id set as setDoubleProperty and
        // setDoublePropertyFromIndex. Each declared double therefore has a direct, a setter and an
        // update write path.
        switch (propertyId) {
        case 15178:
            container.updateValue(doubleValue);
            break;
        case 15179:
            container.updateSecondValue(doubleValue);
            break;
        case 15180:
            container.updateFourthValue(doubleValue);
            break;
        case 15181:
            container.updateFifthValue(doubleValue);
            break;
        case 15184:
            container.updateSixthValue(doubleValue);
            break;
        case 15194:
            container.updateScale(doubleValue);
            break;
        case 15195:
            container.updateGain(doubleValue);
            break;
        case 15196:
            container.updateRate(doubleValue);
            break;
        case 15197:
            container.updateOffset(doubleValue);
            break;
        case 15198:
            container.updateDepth(doubleValue);
            break;
        case 15199:
            container.updateAmount(doubleValue);
            break;
        case 15254:
            container.updateThirdValue(doubleValue);
            break;
        case 15337:
            container.updateMinimum(doubleValue);
            break;
        case 15340:
            container.updateMaximum(doubleValue);
            break;

        default:
            super.setDoublePropertyAlt(container, propertyId,
                doubleValue);
            break;
        }
    }


}
