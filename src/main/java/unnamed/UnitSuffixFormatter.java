/*
 * Adds a unit suffix to ValueFormatter output, shows any value below 1.1 as a dash, and parses a
 * lone dash (in any case) as 1.0.
 */
package unnamed;

class UnitSuffixFormatter extends ValueFormatter
{
  private final String suffix;
  
  public double parse(String src, double current) throws ValueParseException
  {
    if (src.equalsIgnoreCase("-")) {
      return 1.0D;
    }
    
    // Any input other than a lone dash, including a dash followed by the suffix, goes to
    // ValueFormatter unchanged.
    return super.parse(src, current);
  }
  

  public String format(double value, boolean shortForm, boolean prefix)
  {
    // values below 1.1 are shown as a dash
    if (value < 1.1D) {
      return "- " + suffix;
    }
    

    return super.format(value, shortForm, prefix) + " " + suffix; }
  
  public UnitSuffixFormatter(String suffix) {
    this.suffix = suffix;
  }
}
