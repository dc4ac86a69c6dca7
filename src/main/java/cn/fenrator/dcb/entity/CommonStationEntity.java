package cn.fenrator.dcb.entity;

/**
 * Placeholder row at the bottom of a home list, showing the page's bottom background picture.
 */
public class CommonStationEntity extends QuickMultipleEntity {
    private String backgroundPic;

    public CommonStationEntity(Integer itemViewType, String backgroundPic) {
        super(itemViewType);
        this.backgroundPic = backgroundPic;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }
}
