package unnamed;

/**
 * Configuration handed to an AbstractHandler.
 */
public class Config {
}
