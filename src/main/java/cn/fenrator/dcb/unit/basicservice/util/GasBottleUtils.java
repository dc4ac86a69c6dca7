/*
 * Picks a delivery-time message from the device's current local hour.
 */
package cn.fenrator.dcb.unit.basicservice.util;

import java.util.Calendar;

public class GasBottleUtils {

    /**
     * 根据当前时间  O点-19点给出不同的提示
     */
    public static String createRecvTime(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
          // Hours 0 to 18 give the same-day message, and hours 19 through 23 give the next-day
          // one.
          if(hour<19){
              return  "今日19点前送出";
          }else{
              return "明日9到-19点送出";
          }
    }
}
