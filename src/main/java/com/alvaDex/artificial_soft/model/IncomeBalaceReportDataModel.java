package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of accounts.php: the member's account balances, each row a title and an amount.
 */
public class IncomeBalaceReportDataModel extends ResponseModel<Map<String, String>> {
}
