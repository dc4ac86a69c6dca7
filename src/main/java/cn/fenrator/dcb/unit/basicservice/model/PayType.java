/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package cn.fenrator.dcb.unit.basicservice.model;

public class PayType {
}
