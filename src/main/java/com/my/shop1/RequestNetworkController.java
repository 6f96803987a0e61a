package com.my.shop1;

/**
 * Method names for RequestNetwork.startRequestNetwork.
 */
public class RequestNetworkController {
	public static final String GET = "GET";
}
