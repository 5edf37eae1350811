package com.alvaDex.artificial_soft.model;

/**
 * Answer of order_list.php: one page of the member's orders.
 */
public class OrderModel extends ResponseModel<OrderListModel> {
}
