/*
 * Maps item classes to their ItemViewBinders, keeping classes in registration order so a class's
 * list index serves as its type number. A lookup tries an exact match first, then the first
 * registered supertype or interface.
 */
package app.multitype;

import androidx.collection.ArrayMap;

import app.log2.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原理 :
 * 将所有可能的类型进行存储
 * 然后根据这个类型找到对应的binder和viewHolder
 * 按照蓝图进行绘制和初始化
 */
public final class MultiTypePool {

    public List classes = new ArrayList<>();
    public Map binders = new ArrayMap<>();

    public int getClassIndex(Class clazz) {
        // 不仅仅检测本类型也会对于父类进行检测, 相当于兼容样式
        int index = classes.indexOf(clazz);
        // The scan runs in registration order, so the earliest fit wins; e.g. with CharSequence
        // then Object registered, a StringBuilder resolves to index 0.
        if (index < 0) {
            for (int i = 0; i < classes.size(); i++) {
                if (((Class) classes.get(i)).isAssignableFrom(clazz)) {
                    index = i;
                    break;
                }
            }
        }
        // A -1 result is logged and returned; getBinder then passes it to classes.get, which
        // throws IndexOutOfBoundsException.
        if (index < 0) {
            Throwable tr = new Throwable("MultiTypePool getClassIndex return -1, item class: " + clazz.getName() + ", MultiTypePool size:" + classes.size());
            AppLog.errorThrowable(this, tr);
        }
        return index;
    }

    public ItemViewBinder getBinder(Class clazz) {
        int index = getClassIndex(clazz);
        return (ItemViewBinder) binders.get(classes.get(index));
    }

    public ItemViewBinder getBinderAt(int pos) {
        return getBinder((Class) classes.get(pos));
    }

    public synchronized MultiTypePool register(Class clazz, ItemViewBinder binder) {
        // Registering a class again replaces its binder but keeps its first index.
        binders.put(clazz, binder);
        if (!classes.contains(clazz)) {
            classes.add(clazz);
        }
        return this;
    }

    public synchronized MultiTypePool registerAll(MultiTypePool pool) {
        for (Class c : (List<Class>) pool.classes) {
            // Classes already registered here are skipped, so the other pool's binder never
            // replaces an existing one.
            if (!classes.contains(c)) {
                register(c, (ItemViewBinder) pool.binders.get(c));
            }
        }
        return this;
    }
}
