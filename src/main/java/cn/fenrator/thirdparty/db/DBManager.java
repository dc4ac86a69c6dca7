/*
 * Base for entity stores of Serializable items. The single-item save, deleteAll and getList do
 * nothing or return an empty list here, so the batch path depends on subclasses overriding them. A
 * batch save is queued on the Dispatcher's database thread.
 */
package cn.fenrator.thirdparty.db;

import cn.fenrator.thirdparty.thread.Dispatcher;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class DBManager<T extends Serializable> {

    public void saveOrUpdate(T t) {
    }

    /**
     * When isAll is set, existing rows are cleared before any saves. A null list with isAll set
     * only clears.
     */
    private void saveOrUpdateBatch(boolean isAll, List<T> list) {
        if (isAll) {
            deleteAll();
        }
        if (list == null) {
            return;
        }
        for (T t : list) {
            saveOrUpdate(t);
        }
    }

    public void deleteAll() {
    }

    //获取泛型的Class对象
    private Class<?> getGenericClass() {
        Class<?> entityClass = null;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            entityClass = (Class<?>) typeArguments[0];
        }
        return entityClass;
    }

    public List<T> getList() {
        return new ArrayList<>();
    }

    public void saveOrUpdate(final List<T> list, final boolean isAll) {
        Dispatcher.runOnDBSingleThread(() -> saveOrUpdateBatch(isAll, list));
    }
}
