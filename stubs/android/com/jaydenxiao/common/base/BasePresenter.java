// Stand-in for the jaydenxiao common library's BasePresenter (not served by any registry): view, model and pending calls.
package com.jaydenxiao.common.base;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public CompositeSubscription mRxManage = new CompositeSubscription();

    public void setVM(T v, E m) {
        mView = v;
        mModel = m;
        onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }

    /** Creates the owner's i-th type argument of its generic superclass; null for a raw subclass. */
    @SuppressWarnings("unchecked")
    static <X> X create(Object owner, int i) {
        Type t = owner.getClass().getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) return null;
        try {
            return (X) ((Class<?>) ((ParameterizedType) t).getActualTypeArguments()[i]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
