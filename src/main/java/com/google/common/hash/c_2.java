/*
 * Binary operator that passes both BloomFilter arguments to BloomFilter.access$15500 and returns
 * the first one, shared through the single instance a.
 */
package com.google.common.hash;

import java.util.function.BinaryOperator;

public final class c_2 implements BinaryOperator {
  public static final c_2 a = new c_2();

  private c_2() {}

  @Override
  public final Object apply(Object o, Object o1) {
    BloomFilter filter = (BloomFilter) o;
    BloomFilter.access$15500(filter, (BloomFilter) o1);
    return filter;
  }
}
