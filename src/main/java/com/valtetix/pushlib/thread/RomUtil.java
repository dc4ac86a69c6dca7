/*
 * Identifies the device's vendor ROM by reading system properties through the getprop command, and
 * maps it to a push Target. isRom probes once and caches the ROM name in a static field, so every
 * later isX call is only a string comparison. detectTarget caches its Target the same way.
 * getSystemProperty is the only source of property values and yields null when the command fails.
 */
package com.valtetix.pushlib.thread;

import android.os.Build;
import android.text.TextUtils;

import com.valtetix.pushlib.model.Target;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtil {

    private static String romName;

    private static String romVersion;

    private static Target cachedTarget = null;

    /**
     * 判断是否是某个rom
     *
     * @param name rom缩写
     */
    public static boolean isRom(String name) {
        // After the first probe, answers come from the cached name without spawning more
        // processes.
        if (romName != null) {
            return romName.equals(name);
        }
        //小米
        romVersion = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "MIUI";
        } else {
            //华为
            romVersion = getSystemProperty("ro.build.version.emui");
            if (!TextUtils.isEmpty(romVersion)) {
                romName = "EMUI";
            } else {
                //OPPO
                romVersion = getSystemProperty("ro.build.version.opporom");
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = "OPPO";
                } else {
                    //VIVO
                    romVersion = getSystemProperty("ro.vivo.os.version");
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = "VIVO";
                    } else {
                        //SMARTISAN
                        romVersion = getSystemProperty("ro.smartisan.version");
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = "SMARTISAN";
                        } else {
                            //FLYME
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase().contains("FLYME")) {
                                romName = "FLYME";
                            } else {
                                // Any other ROM is named after the upper-cased manufacturer, so a
                                // device whose manufacturer is "oppo" still counts as OPPO, while
                                // other names match none of the isX helpers.
                                romVersion = "unknown";
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals(name);
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // Only the first output line is kept; any exception, such as exec failing, makes the
            // method return null, which isRom treats like an empty value via TextUtils.isEmpty.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Exception ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * 华为
     */
    public static boolean isEmui() {
        return isRom("EMUI");
    }

    /**
     * 魅族
     */
    public static boolean isFlyme() {
        return isRom("FLYME");
    }

    /**
     * 小米
     */
    public static boolean isMiui() {
        return isRom("MIUI");
    }

    /**
     * OPPO
     */
    public static boolean isOppo() {
        return isRom("OPPO");
    }

    /**
     * VIVO
     */
    public static boolean isVivo() {
        return isRom("VIVO");
    }

    /**
     * Smartisan and unrecognised ROMs fall through to JPUSH; because isRom compares one cached
     * name, at most one branch can match, so the order of checks does not change the result.
     */
    public static Target detectTarget() {
        if (null != cachedTarget) {
            return cachedTarget;
        } else if (isEmui()) {
            cachedTarget = Target.EMUI;
        } else if (isMiui()) {
            cachedTarget = Target.MIUI;
        } else if (isFlyme()) {
            cachedTarget = Target.FLYME;
        } else if (isOppo()) {
            cachedTarget = Target.OPPO;
        } else if (isVivo()) {
            cachedTarget = Target.VIVO;
        } else {
            cachedTarget = Target.JPUSH;
        }
        return cachedTarget;
    }
}
