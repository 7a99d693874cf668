package unnamed;

/**
 * ConstellationUtils under the name the register screen uses.
 */
public class ConstellationUtil extends ConstellationUtils {
}
