/*
 * Describes the fields of a cue marker timeline state and reads or writes them by integer field id
 * for the model framework. One shared instance exists; its two own fields, the normal and selected
 * loop region styles, are described by descriptors that the getters create on first use and
 * collectFields appends after the inherited fields. The typed setField and getField switch on the
 * id and hand any id they do not know to the superclass, and the untyped overrides cast to
 * CueMarkerTimelineState and delegate to them. createInstance and createNode both return a fresh
 * state.
 */
package com.drarovan.flt.widget.theme;

import java.util.List;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelObject;

import unnamed.EnumParameter;
import unnamed.Gain;
import unnamed.ReferenceStrength;
import unnamed.Target4;
import unnamed.Track3;

public class CueMarkerTimelineStyle extends StyleType
{
    /**
     * Static initialisers run in textual order, so this instance exists before the descriptor
     * fields below are set to null; descriptors later built by the getters name it as their owner.
     */
    public static final CueMarkerTimelineStyle INSTANCE = new CueMarkerTimelineStyle();

    /** descriptor of the normal loop region style field */
    private static EnumParameter normalLoopRegion = null;

    /** descriptor of the selected loop region style field */
    private static EnumParameter selectedLoopRegion = null;

    /** default constructor */
    private CueMarkerTimelineStyle()
    {
        super("cue_marker_timeline_style", 3262);
    }

    /**
     * Lets subclasses register under their own name and number.
     */
    protected CueMarkerTimelineStyle(final String name, int mixin)
    {
        super(name, mixin);
    }

    @Override
    public void registerFields()
    {
        // Fills the inherited ALL_FIELDS list through the same collection path that subclasses
        // extend.
        collectFields(ALL_FIELDS);
    }

    @Override
    protected void collectFields(final List list)
    {
        // Inherited fields come first, then the normal and then the selected loop region
        // descriptor, so list order follows this call order.
        super.collectFields(list);

        addField(getNormalLoopRegion(), list);
        addField(getSelectedLoopRegion(), list);
    }

    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getInstanceClass()
    {
        return CueMarkerTimelineState.class;
    }

    protected CueMarkerTimelineState createState()
    {
        return new CueMarkerTimelineState();
    }

    public EnumParameter getNormalLoopRegion()
    {
        // Built on first call and reused afterwards, so collectFields and every later caller get
        // the same descriptor object.
        if (normalLoopRegion == null)
        {
            // Id 9546 is the same id that setField and getField switch on; the value type is
            // DualColorThemeType, held as a strong reference.
            normalLoopRegion = new EnumParameter(
                    "normal_loop_region_style", 9546, INSTANCE, DualColorThemeType.INSTANCE,
                    ReferenceStrength.STRONG, "normal_loop_region_style", false,
                    264);
        }
        assert AssertUtil.check(normalLoopRegion != null);
        return normalLoopRegion;
    }

    public EnumParameter getSelectedLoopRegion()
    {
        if (selectedLoopRegion == null)
        {
            // Same construction as the normal descriptor, under id 9547.
            selectedLoopRegion = new EnumParameter(
                    "selected_loop_region_style", 9547, INSTANCE, DualColorThemeType.INSTANCE,
                    ReferenceStrength.STRONG, "selected_loop_region_style", false,
                    264);
        }
        assert AssertUtil.check(selectedLoopRegion != null);
        return selectedLoopRegion;
    }

    protected void setField(final CueMarkerTimelineState state, final int field, final AbstractNode arg)
    {
        // These checks only run with assertions enabled; field id 0 is treated as invalid.
        assert AssertUtil.check(state != null);
        assert AssertUtil.check(field != 0);

        // Each id writes exactly one state field; the cast throws ClassCastException if arg has
        // another type, while a null arg passes the cast and clears the field.
        switch(field)
        {
            case 9546:
            {
                // For example setField(state, 9546, style) stores style as the normal loop region
                // style, and getField(state, 9546) returns it again.
                state.normalLoopRegionStyle = (DualColorTheme)arg;
                break;
            }

            case 9547:
            {
                state.selectedLoopRegionStyle = (DualColorTheme)arg;
                break;
            }

            case 9474:
            {
                state.color9474 = (Target4)arg;
                break;
            }

            case 9475:
            {
                state.color9475 = (Target4)arg;
                break;
            }

            case 9476:
            {
                state.color9476 = (Target4)arg;
                break;
            }

            case 9477:
            {
                state.color9477 = (Target4)arg;
                break;
            }

            case 9478:
            {
                state.color9478 = (Target4)arg;
                break;
            }

            case 9479:
            {
                state.color9479 = (Target4)arg;
                break;
            }

            case 9480:
            {
                // 9480 and 9502 hold Gain values, 9496 to 9500 TrackOrGroup, 9503 Track3, and the
                // remaining ids in this switch Target4 colours.
                state.gain9480 = (Gain)arg;
                break;
            }

            case 9481:
            {
                state.color9481 = (Target4)arg;
                break;
            }

            case 9482:
            {
                state.color9482 = (Target4)arg;
                break;
            }

            case 9483:
            {
                state.color9483 = (Target4)arg;
                break;
            }

            case 9484:
            {
                state.color9484 = (Target4)arg;
                break;
            }

            case 9485:
            {
                state.color9485 = (Target4)arg;
                break;
            }

            case 9486:
            {
                state.color9486 = (Target4)arg;
                break;
            }

            case 9487:
            {
                state.color9487 = (Target4)arg;
                break;
            }

            case 9488:
            {
                state.color9488 = (Target4)arg;
                break;
            }

            case 9489:
            {
                state.color9489 = (Target4)arg;
                break;
            }

            case 9490:
            {
                state.color9490 = (Target4)arg;
                break;
            }

            case 9491:
            {
                state.color9491 = (Target4)arg;
                break;
            }

            case 9492:
            {
                state.color9492 = (Target4)arg;
                break;
            }

            case 9493:
            {
                state.color9493 = (Target4)arg;
                break;
            }

            case 9494:
            {
                state.color9494 = (Target4)arg;
                break;
            }

            case 9495:
            {
                state.color9495 = (Target4)arg;
                break;
            }

            case 9496:
            {
                state.trackOrGroup9496 = (TrackOrGroup)arg;
                break;
            }

            case 9497:
            {
                state.trackOrGroup9497 = (TrackOrGroup)arg;
                break;
            }

            case 9498:
            {
                state.trackOrGroup9498 = (TrackOrGroup)arg;
                break;
            }

            case 9499:
            {
                state.trackOrGroup9499 = (TrackOrGroup)arg;
                break;
            }

            case 9500:
            {
                state.trackOrGroup9500 = (TrackOrGroup)arg;
                break;
            }

            case 9501:
            {
                state.color9501 = (Target4)arg;
                break;
            }

            case 9502:
            {
                state.gain9502 = (Gain)arg;
                break;
            }

            case 9503:
            {
                state.track9503 = (Track3)arg;
                break;
            }

            default:
            {
                // Ids outside this class's set go to the superclass, which owns the inherited
                // fields.
                super.setField(state, field, arg);
                break;
            }
        }
    }

    public AbstractNode getField(final CueMarkerTimelineState state, final int field)
    {
        assert AssertUtil.check(state != null);
        assert AssertUtil.check(field != 0);

        // Uses the same ids as setField but reads through the state's getters rather than its
        // fields.
        switch(field)
        {
            case 9546:
            {
                return state.getNormalLoopRegionStyle();
            }

            case 9547:
            {
                return state.getSelectedLoopRegionStyle();
            }

            case 9474:
            {
                return state.getColor9474();
            }

            case 9475:
            {
                return state.getColor9475();
            }

            case 9476:
            {
                return state.getColor9476();
            }

            case 9477:
            {
                return state.getColor9477();
            }

            case 9478:
            {
                return state.getColor9478();
            }

            case 9479:
            {
                return state.getColor9479();
            }

            case 9480:
            {
                return state.getGain9480();
            }

            case 9481:
            {
                return state.getColor9481();
            }

            case 9482:
            {
                return state.getColor9482();
            }

            case 9483:
            {
                return state.getColor9483();
            }

            case 9484:
            {
                return state.getColor9484();
            }

            case 9485:
            {
                return state.getColor9485();
            }

            case 9486:
            {
                return state.getColor9486();
            }

            case 9487:
            {
                return state.getColor9487();
            }

            case 9488:
            {
                return state.getColor9488();
            }

            case 9489:
            {
                return state.getColor9489();
            }

            case 9490:
            {
                return state.getColor9490();
            }

            case 9491:
            {
                return state.getColor9491();
            }

            case 9492:
            {
                return state.getColor9492();
            }

            case 9493:
            {
                return state.getColor9493();
            }

            case 9494:
            {
                return state.getColor9494();
            }

            case 9495:
            {
                return state.getColor9495();
            }

            case 9496:
            {
                return state.getTrackOrGroup9496();
            }

            case 9497:
            {
                return state.getTrackOrGroup9497();
            }

            case 9498:
            {
                return state.getTrackOrGroup9498();
            }

            case 9499:
            {
                return state.getTrackOrGroup9499();
            }

            case 9500:
            {
                return state.getTrackOrGroup9500();
            }

            case 9501:
            {
                return state.getColor9501();
            }

            case 9502:
            {
                return state.getGain9502();
            }

            case 9503:
            {
                return state.getTrack9503();
            }

            default:
            {
                return super.getField(state, field);
            }
        }
    }

    // the inherited untyped accessors delegate to the typed versions above

    @Override
    public AbstractNode getField(final StyleState state, final int field)
    {
        // Passing a state of another class throws ClassCastException here.
        return getField((CueMarkerTimelineState)state, field);
    }

    @Override
    protected void setField(final StyleState state, final int field, final AbstractNode arg)
    {
        setField((CueMarkerTimelineState)state, field, arg);
    }

    @Override
    protected StyleState createInstance()
    {
        // Both factory paths, this and createNode, produce a new CueMarkerTimelineState through
        // createState.
        return createState();
    }

    @Override
    protected void setValue(final ModelObject object, final int field, final AbstractNode arg)
    {
        // The model-level accessors cast the object and reuse the typed switch, so both access
        // paths behave alike.
        setField((CueMarkerTimelineState)object, field, arg);
    }

    @Override
    public AbstractNode getValue(final ModelObject object, final int field)
    {
        return getField((CueMarkerTimelineState)object, field);
    }

    @Override
    protected AbstractNode createNode()
    {
        return createState();
    }
}
