/*
 * Wraps timestamps with the negated offset of a clock and passes UnsetTimestamp values through; an
 * offset of 500 gives OffsetTimestamp(-500, timestamp).
 */
package unnamed;

public final class TimestampOffsetter {
  public final Clock source;

  public TimestampOffsetter(Clock source) {
    this.source = source;
  }

  public Timestamp apply(Timestamp timestamp) {
    if (timestamp instanceof UnsetTimestamp) {
      return timestamp;
    }
    return new OffsetTimestamp(-this.source.getOffset(), timestamp);
  }
}
