package com.alvaDex.artificial_soft.model;

import java.util.Map;

/**
 * Answer of profile.php: one row keyed as submitProfileInfo sends its fields.
 */
public class ProfileInformationModel extends ResponseModel<Map<String, String>> {
}
