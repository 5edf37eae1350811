package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of online_payment.php: the payment methods (id, name, charge in percent).
 */
public class PaymentMethodModel extends ResponseModel<Map<String, String>> {
}
