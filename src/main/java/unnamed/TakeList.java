package unnamed;

import java.util.ArrayList;

/**
 * The takes of a comping lane, in recording order.
 */
public class TakeList extends ArrayList<Take>
{
}
