package com.alvaDex.artificial_soft.model;

/**
 * Answer of order_details.php: the items of one order.
 */
public class OrderDatailsModel extends ResponseModel<OrderDatailsListModel> {
}
