/*
 * Catalog whose entries are a fixed array of ten entry types. create() builds it by running setup,
 * registering entries and finishing setup, then asserts that it is initialized. Entries in the
 * same group are ordered by their position within that group.
 */
package unnamed;

public class StandardCatalog extends AbstractCatalog implements Catalog {

  /**
   * Built once at class load from each type's getEntry and shared by every instance and caller.
   */
  private static final CatalogEntry[] ITEMS = new CatalogEntry[]{DefaultEntryType.getEntry(), SecondEntryType.getEntry(),
      ThirdEntryType.getEntry(), FourthEntryType.getEntry(), FifthEntryType.getEntry(), SixthEntryType.getEntry(),
      SeventhEntryType.getEntry(), EighthEntryType.getEntry(), NinthEntryType.getEntry(), TenthEntryType.getEntry()};

  public static StandardCatalog create() {
    StandardCatalog result = new StandardCatalog();
    // initialize must come before finishSetup; the constructor is protected, so create is the
    // normal entry point.
    result.initialize();
    result.finishSetup();
    assert Asserts.verifyState(result.isInitialized());

    return result;
  }

  protected StandardCatalog() {
  }

  protected final void initialize() {
    super.setup();
    this.registerEntries();
  }

  @Override
  public CatalogView createView() {
    return new EntryListView(this.getEntryList());
  }

  @Override
  protected CatalogStyle getStyle() {
    return CatalogStyles.getDefault();
  }

  @Override
  public CatalogEntry[] getEntriesFor(final EntryCategory category) {
    // The category is ignored: the same array object goes to every caller, so writing into it
    // changes it for all.
    return ITEMS;
  }

  @Override
  public CatalogEntry getDefaultEntry() {
    return DefaultEntryType.getEntry();
  }

  @Override
  protected int compareEntries(final Owner observable1, final Owner observable2) {
    final EntryGroup category = observable1.getGroup();
    // Both owners must belong to the same group, checked only under assertions.
    assert Asserts.verifyArgument(category == observable2.getGroup());

    final int category1Priority = category.indexOf((Observable7) observable1);
    final int category2Priority = category.indexOf((Observable7) observable2);

    // Difference of positions: positions 1 and 4 give -3, so the first sorts earlier.
    return category1Priority - category2Priority;
  }
}
