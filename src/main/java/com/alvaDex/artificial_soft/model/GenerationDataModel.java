package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of generation.php: the member's generations, each row a title and an amount.
 */
public class GenerationDataModel extends ResponseModel<Map<String, String>> {
}
