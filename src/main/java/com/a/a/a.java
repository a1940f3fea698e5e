package com.a.a;

import android.os.Parcelable;

/**
 * 把数据模型包装成它的 $$Parcelable 子类，以便放进 Intent / Bundle
 */
public class a {

    public static Parcelable a(Object model) {
        if (model == null || model instanceof Parcelable) {
            return (Parcelable) model;
        }
        Class<?> modelClass = model.getClass();
        try {
            Class<?> parcelableClass = Class.forName(modelClass.getName() + "$$Parcelable", true, modelClass.getClassLoader());
            return (Parcelable) parcelableClass.getConstructor(modelClass).newInstance(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("没有 " + modelClass.getName() + "$$Parcelable", e);
        }
    }
}
