package com.samsung.concierge.models;

/**
 * A state or region that the user has chosen (GLUtil.chosenState).
 */
public class Region {
}
