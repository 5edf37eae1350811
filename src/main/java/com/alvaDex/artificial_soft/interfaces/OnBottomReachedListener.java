package com.alvaDex.artificial_soft.interfaces;

/**
 * Told when a list binds its last row, so that the next page can be fetched.
 */
public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
