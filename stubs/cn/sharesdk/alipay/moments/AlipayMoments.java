// Stand-in for ShareSDK's AlipayMoments platform (MobTech ShareSDK, not served).
package cn.sharesdk.alipay.moments;

import cn.sharesdk.framework.Platform;

public class AlipayMoments extends Platform {
    public static final String NAME = "AlipayMoments";

    public AlipayMoments() {
        super(NAME);
    }
}
