package com.alvaDex.artificial_soft.interfaces;

/**
 * Told the id of the category cell that was tapped.
 */
public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String catID);
}
