// Stand-in for the not-served com.smarteist.autoimageslider SliderViewAdapter (shortened name b_2): c is getCount, refresh is notifyDataSetChanged.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2<VH extends b_2.b_3> {
    private final List<Runnable> observers = new ArrayList<>();

    /** getCount(). */
    public abstract int c();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    /** notifyDataSetChanged(): the slider that shows this adapter shows it again. */
    public void refresh() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    void unregisterObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** SliderViewAdapter.ViewHolder. */
    public abstract static class b_3 {
        public final View itemView;

        public b_3(View itemView) {
            this.itemView = itemView;
        }
    }
}
