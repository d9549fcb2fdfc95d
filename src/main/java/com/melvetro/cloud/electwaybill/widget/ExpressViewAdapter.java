/*
 * Holds a list of items for an ExpressView: subclasses turn each item into an ExpressViewData in
 * bindView, and notifyDataChanged tells the one registered listener to refresh.
 */
package com.melvetro.cloud.electwaybill.widget;

import java.util.List;

public abstract class ExpressViewAdapter<T>
{
    private List<T> data;

    private OnDataChangedListener dataChangedListener;

    public interface OnDataChangedListener{
        void onDataChanged();
    }

    public ExpressViewAdapter(List<T> data)
    {
        this.data = data;
    }

    public int getCount()
    {
        // A null list counts as empty, so the count is 0.
        return data == null ? 0 : data.size();
    }

    public void notifyDataChanged(){
        // setOnDataChangedListener must be called first; with no listener this call throws
        // NullPointerException.
        dataChangedListener.onDataChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener l){
        this.dataChangedListener = l;
    }

    public T getItem(int position)
    {
        // A null list gives null; otherwise List.get applies, so a position out of range throws.
        return data == null ? null : data.get(position);
    }

    public abstract ExpressViewData bindView(ExpressView root, int position, T item);

}
