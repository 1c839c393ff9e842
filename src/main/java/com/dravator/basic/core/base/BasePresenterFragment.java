/*
 * Subclasses supply only a layout id and a view-binding step, and onCreateView does the rest in a
 * fixed order. The new presenter instance is not kept by the base, so the presenter field is
 * filled only when the subclass's setPresenter stores it there. Because initView runs after the
 * presenter constructor, initView may already use the presenter.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;

/**
 * A screen part with a presenter of type P. The base inflates getLayoutId(), creates P from the
 * type argument with the activity and this fragment as its view (the presenter hands itself back
 * through the view's setPresenter), then calls initView().
 */
public abstract class BasePresenterFragment<P> extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Reads P from the direct superclass's type argument, so the concrete fragment must extend
        // BasePresenterFragment<SomePresenter> directly with a concrete class; an intermediate
        // subclass or a type variable makes one of these casts fail.
        Class<?> presenterClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Takes the first public constructor and passes (activity, this), so P should have
            // exactly one public constructor accepting those two arguments in that order, as
            // CollectMediaInfoPresenter does.
            presenterClass.getConstructors()[0].newInstance(activity, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + presenterClass, e);
        }
        initView();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /** Returns true when the fragment has handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
