package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of login.php: one row with the member's id, user_name, full_name, image and category.
 */
public class LoginModel extends ResponseModel<Map<String, String>> {
}
