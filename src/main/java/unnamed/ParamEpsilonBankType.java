package unnamed;

/**
 * Singleton type of {@link ParamEpsilonBank}: gives the fields its slots sit in (each slot is
 * owned by the node) and the keys of its counters, and creates its nodes.
 */
public class ParamEpsilonBankType extends ContextHub implements ItemContext
{
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final ParamEpsilonBankType INSTANCE = new ParamEpsilonBankType();

    private ParamEpsilonBankType()
    {
        super("param_epsilon_bank", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return ParamEpsilonBank.class;
    }

    /** A new bank with all its slots created and attached. */
    @Override
    protected ParamEpsilonBank createInstance()
    {
        // init must run before the bank is handed out; a bank made with new ParamEpsilonBank()
        // alone skips that step.
        final ParamEpsilonBank bank = new ParamEpsilonBank();
        bank.init();
        return bank;
    }

    public ReferenceProperty aftertouchValueField()
    {
        return field("aftertouchValue");
    }

    public ReferenceProperty auxRefField()
    {
        return field("auxRef");
    }

    public ReferenceProperty backupSlotField()
    {
        return field("backupSlot");
    }

    /**
     * Same field name as baseValueField; both accessors must name the same field, so a rename must
     * change both strings.
     */
    public ReferenceProperty baseValueFeature()
    {
        return field("baseValue");
    }

    public ReferenceProperty baseValueField()
    {
        return field("baseValue");
    }

    public ReferenceProperty bindingField()
    {
        return field("binding");
    }

    public ReferenceProperty blendModeField()
    {
        return field("blendMode");
    }

    public ReferenceProperty bodySourceField()
    {
        return field("bodySource");
    }

    public ReferenceProperty bodyStageField()
    {
        return field("bodyStage");
    }

    public ReferenceProperty bodyStageValueField()
    {
        return field("bodyStageValue");
    }

    public ReferenceProperty bodyValueField()
    {
        return field("bodyValue");
    }

    /**
     * Same field as cacheRefField; keep both strings equal.
     */
    public ReferenceProperty cacheRefFeature()
    {
        return field("cacheRef");
    }

    public ReferenceProperty cacheRefField()
    {
        return field("cacheRef");
    }

    public ReferenceProperty captionRefField()
    {
        return field("captionRef");
    }

    /**
     * A DescriptorKey, not a ReferenceProperty: it names one of the bank's counters, not a slot
     * field.
     */
    public DescriptorKey changeCountField()
    {
        return key("changeCount");
    }

    public ReferenceProperty childrenField()
    {
        return field("children");
    }

    /**
     * Same field as childrenField; keep both strings equal.
     */
    public ReferenceProperty childrenRef()
    {
        return field("children");
    }

    /**
     * Same field as connectorRefField; keep both strings equal.
     */
    public ReferenceProperty connectorRefFeature()
    {
        return field("connectorRef");
    }

    public ReferenceProperty connectorRefField()
    {
        return field("connectorRef");
    }

    /**
     * Same field as containerField; keep both strings equal.
     */
    public ReferenceProperty containerContext()
    {
        return field("container");
    }

    public ReferenceProperty containerField()
    {
        return field("container");
    }

    /**
     * Same field as controlSlotField; getControlTracker names a different field, "control".
     */
    public ReferenceProperty controlSlotContext()
    {
        return field("controlSlot");
    }

    public ReferenceProperty controlSlotField()
    {
        return field("controlSlot");
    }

    public ReferenceProperty currentDeviceField()
    {
        return field("currentDevice");
    }

    public ReferenceProperty descriptionRefField()
    {
        return field("descriptionRef");
    }

    public ReferenceProperty endEnvelopeField()
    {
        return field("endEnvelope");
    }

    public ReferenceProperty endValueBField()
    {
        return field("endValueB");
    }

    public ReferenceProperty extraSlotField()
    {
        return field("extraSlot");
    }

    public ReferenceProperty extraSlotRefField()
    {
        return field("extraSlotRef");
    }

    public ReferenceProperty fallbackTargetField()
    {
        return field("fallbackTarget");
    }

    public ReferenceProperty feedbackValueField()
    {
        return field("feedbackValue");
    }

    /**
     * Same field as firstSlotField; keep both strings equal.
     */
    public ReferenceProperty firstSlotFeature()
    {
        return field("firstSlot");
    }

    public ReferenceProperty firstSlotField()
    {
        return field("firstSlot");
    }

    public ReferenceProperty gainValueField()
    {
        return field("gainValue");
    }

    public ReferenceProperty gateRefProperty()
    {
        return field("gateRef");
    }

    /**
     * Same field as bodySourceField; keep both strings equal.
     */
    public ReferenceProperty getBodySourceRef()
    {
        return field("bodySource");
    }

    public ReferenceProperty getControlTracker()
    {
        return field("control");
    }

    public ReferenceProperty getHostRef()
    {
        return field("host");
    }

    public ReferenceProperty getInputTracker()
    {
        return field("input");
    }

    public ReferenceProperty getModTracker()
    {
        return field("mod");
    }

    public ReferenceProperty getMonitorValue()
    {
        return field("monitorValue");
    }

    /**
     * A DescriptorKey, where getPreviousRef gives a ReferenceProperty field.
     */
    public DescriptorKey getNextRef()
    {
        return key("next");
    }

    /**
     * Same field as ownerContext and ownerField; all three must name "owner".
     */
    public ReferenceProperty getOwnerTracker()
    {
        return field("owner");
    }

    public ReferenceProperty getPreviousRef()
    {
        return field("previous");
    }

    public ReferenceProperty getSelectedRef()
    {
        return field("selected");
    }

    public ReferenceProperty groupRefField()
    {
        return field("groupRef");
    }

    public ReferenceProperty headKindField()
    {
        return field("headKind");
    }

    public ReferenceProperty headNodeField()
    {
        return field("headNode");
    }

    /**
     * Same field as headNodeField; keep both strings equal.
     */
    public ReferenceProperty headNodeRef()
    {
        return field("headNode");
    }

    public ReferenceProperty headSourceField()
    {
        return field("headSource");
    }

    public ReferenceProperty headStageAltField()
    {
        return field("headStageAlt");
    }

    /**
     * Same key as indexHintField; both must name "indexHint".
     */
    public DescriptorKey indexHintFeature()
    {
        return key("indexHint");
    }

    public DescriptorKey indexHintField()
    {
        return key("indexHint");
    }

    public ReferenceProperty inputSlotContext()
    {
        return field("inputSlot");
    }

    public ReferenceProperty inputValueField()
    {
        return field("inputValue");
    }

    public ReferenceProperty leftStageField()
    {
        return field("leftStage");
    }

    public ReferenceProperty linkRefProperty()
    {
        return field("linkRef");
    }

    public ReferenceProperty mainValueField()
    {
        return field("mainValue");
    }

    public ReferenceProperty modSlotContext()
    {
        return field("modSlot");
    }

    public ReferenceProperty modValueField()
    {
        return field("modValue");
    }

    public ReferenceProperty nextSlotProperty()
    {
        return field("nextSlot");
    }

    public ReferenceProperty offsetValueField()
    {
        return field("offsetValue");
    }

    public ReferenceProperty outputSlotContext()
    {
        return field("outputSlot");
    }

    public ReferenceProperty outputValueField()
    {
        return field("outputValue");
    }

    public ReferenceProperty ownerContext()
    {
        return field("owner");
    }

    public ReferenceProperty ownerField()
    {
        return field("owner");
    }

    public ReferenceProperty panValueField()
    {
        return field("panValue");
    }

    public ReferenceProperty paramSlotProperty()
    {
        return field("paramSlot");
    }

    public ReferenceProperty paramThetaField()
    {
        return field("paramTheta");
    }

    public ReferenceProperty pitchValueField()
    {
        return field("pitchValue");
    }

    public ReferenceProperty primaryRef()
    {
        return field("primary");
    }

    public ReferenceProperty rangeGammaField()
    {
        return field("rangeGamma");
    }

    public ReferenceProperty rangeRef()
    {
        return field("range");
    }

    public ReferenceProperty rightChildField()
    {
        return field("rightChild");
    }

    /**
     * Same field as rightChildField; keep both strings equal.
     */
    public ReferenceProperty rightChildRef()
    {
        return field("rightChild");
    }

    public ReferenceProperty routeLinkField()
    {
        return field("routeLink");
    }

    /**
     * Same field as secondSlotField; keep both strings equal.
     */
    public ReferenceProperty secondSlotFeature()
    {
        return field("secondSlot");
    }

    public ReferenceProperty secondSlotField()
    {
        return field("secondSlot");
    }

    public ReferenceProperty secondaryValue2Field()
    {
        return field("secondaryValue2");
    }

    public ReferenceProperty secondaryValueField()
    {
        return field("secondaryValue");
    }

    public ReferenceProperty sendFourContext()
    {
        return field("sendFour");
    }

    public ReferenceProperty sendOneContext()
    {
        return field("sendOne");
    }

    /**
     * Same field as sendThreeField; keep both strings equal.
     */
    public ReferenceProperty sendThreeContext()
    {
        return field("sendThree");
    }

    public ReferenceProperty sendThreeField()
    {
        return field("sendThree");
    }

    public ReferenceProperty sendTwoContext()
    {
        return field("sendTwo");
    }

    public ReferenceProperty sendValueField()
    {
        return field("sendValue");
    }

    public ReferenceProperty slotRefProperty()
    {
        return field("slotRef");
    }

    public ReferenceProperty sourceContext()
    {
        return field("source");
    }

    public ReferenceProperty sourceSlotProperty()
    {
        return field("sourceSlot");
    }

    public ReferenceProperty stateMuField()
    {
        return field("stateMu");
    }

    public ReferenceProperty stateOmicronField()
    {
        return field("stateOmicron");
    }

    public ReferenceProperty stateXiField()
    {
        return field("stateXi");
    }
}
