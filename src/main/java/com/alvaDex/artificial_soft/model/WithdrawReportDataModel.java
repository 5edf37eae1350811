package com.alvaDex.artificial_soft.model;

/**
 * Answer of withdraw_report.php: one page of the member's withdrawals.
 */
public class WithdrawReportDataModel extends ResponseModel<WithdrawReportDataListModel> {
}
