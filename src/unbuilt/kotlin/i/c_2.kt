/*
 * Declares an empty open subclass of b_2 that adds no members.
 */
package kotlin.i

open class c_2 : b_2()
