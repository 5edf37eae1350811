package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of accounts_expense.php: the member's expense rows, each a title and an amount.
 */
public class AccountExpenseDataModel extends ResponseModel<Map<String, String>> {
}
