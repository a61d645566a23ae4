package com.belnevio.sports;

/**
 * What a pay channel is handed to pay an order.
 */
public abstract class PayRequest {
}
