package cn.fenrator.dcb.share.event;

/**
 * Where a share started: NATIVE for platform shares, shareFrom for H5 shares, WEB_VIEW for shares
 * inside a WebView.
 */
public enum ShareFrom {

    NATIVE,//原生分享，如：微信、微博、QQ
    shareFrom, //H5分享
    WEB_VIEW, //WebView中的分享

}
