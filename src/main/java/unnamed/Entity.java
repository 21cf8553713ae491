package unnamed;

/**
 * A model object as the entity level knows it; the runtime class of such copies implements it.
 */
public interface Entity
{
}
