package com.alvaDex.artificial_soft.model;

/**
 * Answer of generation_details.php, which no screen reads yet.
 */
public class GenerationDetailsDataModel {
}
