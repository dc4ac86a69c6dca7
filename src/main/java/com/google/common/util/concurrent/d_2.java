/*
 * Long unary operator holding a fixed value a; each call passes a and the input to
 * AtomicLongMap.access$15500, then returns a unchanged.
 */
package com.google.common.util.concurrent;

import java.util.function.LongUnaryOperator;

public final class d_2 implements LongUnaryOperator {

  public final long a;

  public d_2(long a) {
    this.a = a;
  }

  @Override
  public final long applyAsLong(long l) {
    long value = this.a;
    AtomicLongMap.access$15500(value, l);
    return value;
  }
}
