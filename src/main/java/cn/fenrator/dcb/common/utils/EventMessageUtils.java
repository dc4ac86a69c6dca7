/*
 * Posts Android Intent objects on the default EventBus as app-wide messages. Each static helper
 * builds a new Intent, sets one of the EVENT_ action constants and any extras, and posts it.
 * Subscribers taking Intent receive every one and must tell them apart by getAction. Posting is
 * not sticky, so only subscribers registered at that moment receive a message.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class EventMessageUtils {

    /**
     * Action strings that subscribers compare against getAction. Changing a value breaks every
     * subscriber that matches the old string, and the constant name and its value can differ.
     */
    public static final String EVENT_LOAD_AREA_FINISH = "event_load_area_config_finish";
    public static final String EVENT_LOAD_SERVICE_TYPE_FINISH = "event_load_service_type_config_finish";
    public static final String EVENT_LOAD_BUSINESS_FINISH = "event_load_business_config_finish";
    public static final String EVENT_LOAD_ADVERS_FINISH = "event_load_advers_config_finish";
    public static final String EVENT_LOAD_SERVICE_FINISH = "event_load_service_config_finish";
    public static final String EVENT_LOAD_SERVICE = "event_load_service_config";
    public static final String EVENT_FINISH_ALL_SERVICE = "event_stop_all_service";
    public static final String EVENT_LOAD_BANNER = "event_load_banner_config";
    public static final String EVENT_RELOAD_MY_COMMENT_DATA = "event_reload_my_comment_data";
    public static final String EVENT_LOAD_MY_COMMENT_DATA_FAIL = "event_load_my_comment_data_fail";
    public static final String EVENT_RECECIVE_MYCOMMENT_MESSAGE="event_rececive_my_comment_message";
    public static final String EVENT_CLEAR_MYCOMMENT_MESSAGE_TIP="event_clear_my_comment_message_tip";
    public static final String EVENT_WRITE_PEOPLE_VOICE="event_write_people_voice";
    public static final String EVENT_SHOW_PEOPLE_VOICE_GUIDE="event_show_people_voice_guide";
    public static final String EVENT_RECEIVE_NEW_FEEDBACK = "event_receive_new_feedback_message";
    public static final String EVENT_REFRESH_ORDER_LIST = "event_refresh_order_list";

    /**
     * Posts an Intent with no action, so getAction is null and subscribers cannot match it to any
     * EVENT_ constant; startLoadServiceTypeConfig posts the same.
     */
    public static void startLoadAreaConfig() {
        Intent intent = new Intent();
        EventBus.getDefault().post(intent);
    }

    public static void startLoadServiceTypeConfig() {
        Intent intent = new Intent();
        EventBus.getDefault().post(intent);
    }


    /**
     * The finish messages carry only their action and no extras, so a subscriber learns nothing
     * beyond which load completed.
     */
    public static void businessConfigLoadFinish() {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_BUSINESS_FINISH);
        EventBus.getDefault().post(intent);
    }

    public static void areaConfigLoadFinish() {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_AREA_FINISH);
        EventBus.getDefault().post(intent);
    }

    public static void serviceTypeLoadFinish() {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_SERVICE_TYPE_FINISH);
        EventBus.getDefault().post(intent);
    }


    public static void adversConfigLoadFinish() {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_ADVERS_FINISH);
        EventBus.getDefault().post(intent);
    }

    public static void serviceConfigLoadFinish() {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_SERVICE_FINISH);
        EventBus.getDefault().post(intent);
    }

    /**
     * District code and coordinates travel as String extras named districtCode, lng and lat, so
     * subscribers read them with getStringExtra.
     */
    public static void startLoadServiceConfig(String districtCode, String lng, String lat) {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_SERVICE);
        intent.putExtra("districtCode", districtCode);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        EventBus.getDefault().post(intent);
    }

    public static void startLoadBannerConfig() {
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_BANNER);
        EventBus.getDefault().post(intent);
    }

    /**
     * Sends EVENT_FINISH_ALL_SERVICE to every registered Intent subscriber; the stopping itself is
     * left to them.
     */
    public static void stopAllService() {
        Intent intent = new Intent();
        intent.setAction(EVENT_FINISH_ALL_SERVICE);
        EventBus.getDefault().post(intent);
    }

    public static void reloadMyCommentData(){
        Intent intent = new Intent();
        intent.setAction(EVENT_RELOAD_MY_COMMENT_DATA);
        EventBus.getDefault().post(intent);
    }

    /**
     * The three failure helpers share EVENT_LOAD_MY_COMMENT_DATA_FAIL and differ only in the
     * result extra: comment, peoplevoice or zan.
     */
    public static void myCommentDataLoadFail(){
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_MY_COMMENT_DATA_FAIL);
        intent.putExtra("result","comment");
        EventBus.getDefault().post(intent);
    }

    public static void peopleVoiceDataLoadFail(){
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_MY_COMMENT_DATA_FAIL);
        intent.putExtra("result","peoplevoice");
        EventBus.getDefault().post(intent);
    }

    public static void zanDataLoadFail(){
        Intent intent = new Intent();
        intent.setAction(EVENT_LOAD_MY_COMMENT_DATA_FAIL);
        intent.putExtra("result","zan");
        EventBus.getDefault().post(intent);
    }

    /**
     * pushType and moduleType go in as int extras, which subscribers read with getIntExtra and a
     * default; changeTargetId is a String extra.
     */
    public static void receciveMyCommentMessage(int pushType,int moduleType,String changeTargetId){
        Intent intent = new Intent();
        intent.setAction(EVENT_RECECIVE_MYCOMMENT_MESSAGE);
        intent.putExtra("pushType",pushType);
        intent.putExtra("moduleType",moduleType);
        intent.putExtra("changeTargetId",changeTargetId);
        EventBus.getDefault().post(intent);
    }

    /**
     * An action-only message with no extras, like the remaining helpers below.
     */
    public static void clearMyCommentMessageTip(){
        Intent intent = new Intent();
        intent.setAction(EVENT_CLEAR_MYCOMMENT_MESSAGE_TIP);
        EventBus.getDefault().post(intent);
    }

    public static void gotoWirtePeopleVoice(){
        Intent intent = new Intent();
        intent.setAction(EVENT_WRITE_PEOPLE_VOICE);
        EventBus.getDefault().post(intent);
    }

    public static void showPeopleVoiceGuide(){
        Intent intent = new Intent();
        intent.setAction(EVENT_SHOW_PEOPLE_VOICE_GUIDE);
        EventBus.getDefault().post(intent);
    }

    public static void receiveNewFeedbackMessage(){
        Intent intent = new Intent();
        intent.setAction(EVENT_RECEIVE_NEW_FEEDBACK);
        EventBus.getDefault().post(intent);
    }

    /**
     * Carries no order data; subscribers decide what to reload when they see
     * EVENT_REFRESH_ORDER_LIST.
     */
    public static void refreshOrderList() {
        Intent intent = new Intent();
        intent.setAction(EVENT_REFRESH_ORDER_LIST);
        EventBus.getDefault().post(intent);
    }
}
