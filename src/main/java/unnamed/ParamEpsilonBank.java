package unnamed;

import com.drarovan.ramona.core.ParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The node of {@link ParamEpsilonBankType}: an {@link AbstractObservable} whose slots are new slot
 * nodes and whose multi-value slots bind across its children; its copies are deep copies.
 */
public class ParamEpsilonBank extends AbstractObservable implements ClipBank, ItemHandle
{
    /**
     * Zero-length, so one array can be handed to every multi-value slot without one slot's writes
     * reaching another.
     */
    private static final ParamValue[] NO_VALUES = new ParamValue[0];

    /**
     * Changed only by doStart and doStop; doReset leaves it as it is.
     */
    private boolean started;

    public ParamEpsilonBank()
    {
    }

    @Override
    public ParamEpsilonBankType project()
    {
        return ParamEpsilonBankType.INSTANCE;
    }

    /** A deep copy of this bank: equal slots and counters, no parent, no listeners. */
    @Override
    public ParamEpsilonBank createParamEpsilonBank()
    {
        // The cast holds only while copyNode returns a ParamEpsilonBank; a subclass that overrides
        // copyNode must keep that.
        return (ParamEpsilonBank) copyNode();
    }

    public boolean isStarted()
    {
        return started;
    }

    @Override
    protected void doStart()
    {
        started = true;
    }

    @Override
    protected void doStop()
    {
        started = false;
    }

    /** Sets both counters back to zero, through their setters. */
    @Override
    protected void doReset()
    {
        // Goes through the setters rather than the fields, so whatever those setters do on a
        // change also runs on reset.
        setValue(0);
        setSecondaryValue(0);
    }

    /** Writes the common value of every multi-value slot back to the nodes it binds. */
    @Override
    protected void doFlush()
    {
        // Iterates a fresh list, so a child added or removed during the loop is not visited here.
        for (final MultiParameterValue value : multiValues())
        {
            // A mixed slot is skipped, so the nodes it binds keep their differing values instead
            // of being overwritten.
            if (!value.isMixed())
            {
                value.setValue(value.getCommonValue());
            }
        }
    }

    /** Reads the common value of every multi-value slot again. */
    @Override
    protected void doRefresh()
    {
        for (final MultiParameterValue value : multiValues())
        {
            // Unlike doFlush, every slot is refreshed, mixed or not.
            value.refreshValue();
        }
    }

    /**
     * Builds a new list on every call with only the children that are MultiParameterValues; other
     * children are ignored, and with no such child the list is empty and flush and refresh do
     * nothing.
     */
    private List<MultiParameterValue> multiValues()
    {
        final List<MultiParameterValue> values = new ArrayList<>();
        for (final Object child : listChildren())
        {
            if (child instanceof MultiParameterValue)
            {
                values.add((MultiParameterValue) child);
            }
        }
        return values;
    }

    @Override
    protected PrimaryCache createPrimaryCache()
    {
        return new PrimaryCache();
    }

    /**
     * Each state slot gets its own ParamSlot; handing one instance to two slots would tie their
     * values together.
     */
    @Override
    protected ParamSlot createStateAlpha()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateBeta()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateGamma()
    {
        return new ParamSlot();
    }

    @Override
    protected ConnectorSlot createLowBank()
    {
        return new ConnectorSlot();
    }

    @Override
    protected ConnectorRef createNameBank()
    {
        return new ConnectorRef();
    }

    @Override
    protected DeviceSlot createRouteLink()
    {
        return new DeviceSlot();
    }

    @Override
    protected ParamSlot createStateDelta()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateEpsilon()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateZeta()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateEta()
    {
        return new ParamSlot();
    }

    /**
     * Every multi-value slot is created empty, from the shared empty array and a null third
     * argument, and each call gives a separate object.
     */
    @Override
    protected MultiParameterValue createParamAlpha()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected MultiParameterValue createParamBeta()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected MultiParameterValue createParamGamma()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected MultiParameterValue createParamDelta()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected MultiParameterValue createParamEpsilon()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected ParamSlot createStateTheta()
    {
        return new ParamSlot();
    }

    @Override
    protected MultiParameterValue createParamZeta()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected MultiParameterValue createParamEta()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected DeviceSlot createRouteBeta()
    {
        return new DeviceSlot();
    }

    @Override
    protected ParamSlot createStateIota()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateKappa()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateLambda()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateMu()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateNu()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateXi()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateOmicron()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStatePi()
    {
        return new ParamSlot();
    }

    @Override
    protected DeviceSlot createRouteGamma()
    {
        return new DeviceSlot();
    }

    @Override
    protected Parameter2 createRangeLink()
    {
        return new Parameter2();
    }

    @Override
    protected ParamSlot createStateRho()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateSigma()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateTau()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateUpsilon()
    {
        return new ParamSlot();
    }

    @Override
    protected LinkRef createModulationLink()
    {
        return new LinkRef();
    }

    @Override
    protected DeviceSlot createRouteDelta()
    {
        return new DeviceSlot();
    }

    @Override
    protected ParamSlot createStateChi()
    {
        return new ParamSlot();
    }

    @Override
    protected DeviceSlot createRouteEpsilon()
    {
        return new DeviceSlot();
    }

    @Override
    protected MultiParameterValue createParamTheta()
    {
        return MultiParameterValue.createFromProvider(this, NO_VALUES, null);
    }

    @Override
    protected DeviceSlot createRouteZeta()
    {
        return new DeviceSlot();
    }

    /**
     * A fresh raw list per call, so two banks never share one child list.
     */
    @Override
    protected List createChildList()
    {
        return new ArrayList();
    }

    @Override
    protected Parameter2 createRangeBeta()
    {
        return new Parameter2();
    }

    @Override
    protected DeviceSlot createRouteEta()
    {
        return new DeviceSlot();
    }

    @Override
    protected Parameter2 createRangeGamma()
    {
        return new Parameter2();
    }

    @Override
    protected ParamSlot createStatePsi()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateOmega()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateAlphaTwo()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createStateBetaTwo()
    {
        return new ParamSlot();
    }
}
