/*
 * Gives any implementing item a common icon, title and subtitle.
 */
package cn.fenrator.dcb.common.vo;

public interface IMenuItem {
    public String getIcon();
    public String getTitle();
    public String getSubTitle();
}
