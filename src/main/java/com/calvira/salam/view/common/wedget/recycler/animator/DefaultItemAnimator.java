package com.calvira.salam.view.common.wedget.recycler.animator;

/**
 * The list animator for left-to-right layouts: RecyclerView's stock animations (new items fade
 * in, removed ones fade out, moved ones glide). SlideItemAnimator builds on it.
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
