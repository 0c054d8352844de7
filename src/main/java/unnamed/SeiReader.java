package unnamed;

/**
 * A stream reader whose caption data goes to these outputs.
 */
public class SeiReader extends StreamReader {
}
