package cn.bramerel.third.client;

import android.content.Context;

import java.lang.reflect.Field;

/** Looks the client's resources up by type and name (the SDK ships without its own R). */
public class ResourceIdUtils {

    public static int getResourceId(Context context, String type, String name) {
        if ("styleable".equals(type)) {
            Object value = styleable(context, name);
            return value instanceof Integer ? (Integer) value : 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int[] getResourceIntArray(Context context, String type, String name) {
        Object value = styleable(context, name);
        return value instanceof int[] ? (int[]) value : new int[0];
    }

    // A name kept only so that the shrinker leaves the class in place.
    public static void ignore(String name) {
    }

    private static Object styleable(Context context, String name) {
        try {
            Field field = Class.forName(context.getPackageName() + ".R$styleable").getField(name);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
