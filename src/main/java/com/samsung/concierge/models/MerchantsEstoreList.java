package com.samsung.concierge.models;

/**
 * Names a ResourceList of MerchantsEstore entries as its own type.
 */
public class MerchantsEstoreList extends ResourceList<MerchantsEstore> {}
