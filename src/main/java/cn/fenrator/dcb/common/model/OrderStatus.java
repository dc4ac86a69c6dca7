/*
 * Four order states; ordinal follows declaration order, so COMPLETED is 0.
 */
package cn.fenrator.dcb.common.model;

public enum OrderStatus {
    COMPLETED,
    ACTIVE,
    INACTIVE,
    FINISH
}
