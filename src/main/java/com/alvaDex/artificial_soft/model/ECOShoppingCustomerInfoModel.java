package com.alvaDex.artificial_soft.model;

/**
 * Answer of cart_submit.php; errorReport carries the server's message.
 */
public class ECOShoppingCustomerInfoModel extends ResponseModel<Object> {
}
