/*
 * Empty type with no fields or methods; it carries no data.
 */
package cn.fenrator.dcb.common.model;

public class CreateOrderInfo {
}
