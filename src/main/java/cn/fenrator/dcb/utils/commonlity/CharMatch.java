/*
 * One pairing of a source character index with the index of its equal character in the target.
 */
package cn.fenrator.dcb.utils.commonlity;

public class CharMatch {
    public int sourceIndex;
    public int targetIndex;
}
