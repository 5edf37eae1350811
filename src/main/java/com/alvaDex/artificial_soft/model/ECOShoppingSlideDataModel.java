package com.alvaDex.artificial_soft.model;

/**
 * Answer of slide.php: the home slider's images.
 */
public class ECOShoppingSlideDataModel extends ResponseModel<ECOShoppingSlideDataListModel> {
}
