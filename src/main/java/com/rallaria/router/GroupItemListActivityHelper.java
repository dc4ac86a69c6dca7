package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GroupItemListActivityHelper extends ActivityHelper {
    public GroupItemListActivityHelper() {
        super("dcb://recharge/groups");
    }

    public GroupItemListActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    /**
     * Writes the group name under the key parentUriName, the same key
     * GasBookActivityHelper.withParentUriName uses.
     */
    public GroupItemListActivityHelper withGroupName(String val) {
        put("parentUriName", val);
        return this;
    }
}
