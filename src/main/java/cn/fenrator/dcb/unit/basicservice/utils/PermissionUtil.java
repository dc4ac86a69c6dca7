/*
 * Reports whether a permission result array is non-empty and every entry equals
 * PackageManager.PERMISSION_GRANTED.
 */
package cn.fenrator.dcb.unit.basicservice.utils;

import android.content.pm.PackageManager;

public abstract class PermissionUtil {
    public PermissionUtil(){

    }
    public static boolean verifyPermissions(int[] grantResults){
        // An empty array returns false instead of counting as vacuously granted.
        if(grantResults.length<1){
            return false;
        }else{
            for(int item:grantResults){
                if(item!= PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }
}
