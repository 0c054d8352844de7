/*
 * Expression that can be rewritten and resolved into a media period source.
 */
package unnamed;

public interface Expression {

	Expression normalized();

	Expression inverted();

	MediaPeriodSource resolve(Request request);

	Expression withOptions(Options options);

}
