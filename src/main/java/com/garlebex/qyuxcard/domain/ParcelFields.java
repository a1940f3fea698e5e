/*
 * Reflection helpers for a $$Parcelable class. copy fills it from a model instance, and write and
 * read stream the same fields to and from a Parcel. All three go through modelFields, so write and
 * read see the same fields in the same order, which is what lets read rebuild the values. A
 * reflective access failure is rethrown as IllegalStateException.
 */
package com.garlebex.qyuxcard.domain;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * $$Parcelable 的字段复制与序列化：按名字顺序处理数据模型（$$Parcelable 的父类）声明的实例字段
 */
public class ParcelFields {

    /**
     * 把模型的字段复制到它的 $$Parcelable 实例
     */
    public static void copy(Object from, Object to) {
        try {
            // The fields come from the superclass of to, so from must be an instance of that model
            // class, or field.get throws IllegalArgumentException.
            for (Field field : modelFields(to)) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 写入 Parcel
     */
    public static void write(Object obj, Parcel out) {
        try {
            for (Field field : modelFields(obj)) {
                Class<?> type = field.getType();
                if (type == int.class) {
                    out.writeInt(field.getInt(obj));
                } else if (type == String.class) {
                    out.writeString((String) field.get(obj));
                } else {
                    // Types other than int and String go through writeValue, which records the
                    // value's type along with it, so read can pick the matching branch.
                    out.writeValue(field.get(obj));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 从 Parcel 读回，顺序与写入相同
     */
    public static void read(Object obj, Parcel in) {
        try {
            for (Field field : modelFields(obj)) {
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(obj, in.readInt());
                } else if (type == String.class) {
                    field.set(obj, in.readString());
                } else {
                    // readValue needs a class loader to rebuild typed values; a boxed primitive it
                    // returns, such as a Long, is unboxed by Field.set.
                    field.set(obj, in.readValue(obj.getClass().getClassLoader()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes only the instance fields declared directly on the superclass of the given object,
     * skipping static and synthetic ones; fields of any further ancestors are left out. Sorting by
     * name fixes an order that getDeclaredFields does not guarantee: fields id, age and name come
     * out as age, id, name on both the writing side and the reading side.
     */
    private static List<Field> modelFields(Object parcelable) {
        List<Field> fields = new ArrayList<>();
        for (Field field : parcelable.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field f1, Field f2) {
                return f1.getName().compareTo(f2.getName());
            }
        });
        return fields;
    }
}
