/*
 * Stand-in for the fast-scroll RecyclerView library, which is not served by a registry here:
 * a plain RecyclerView, so the layouts and screens that name it inflate and scroll as a list.
 */
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
