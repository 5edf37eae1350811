package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of accounts_income.php: the member's income rows, each a title and an amount.
 */
public class AccountIncomeDataModel extends ResponseModel<Map<String, String>> {
}
