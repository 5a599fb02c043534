package app.device;

/**
 * One entry of a ResultHolder's items.
 */
public class ResultItem {
}
