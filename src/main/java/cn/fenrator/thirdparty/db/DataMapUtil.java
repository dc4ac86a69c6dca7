/*
 * Reads the value stored under the RegistrationID key through DataMap.
 */
package cn.fenrator.thirdparty.db;

public class DataMapUtil {

    public final static String keyRregistrationID = "RegistrationID";

    /**
     * This returns whatever DataMap.get holds for the key, unchanged.
     */
    public static String readRegistrationID() {
        DataMap dataMap = DataMap.get(keyRregistrationID);
        return dataMap.getValue();
    }
}
