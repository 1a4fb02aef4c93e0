package com.telvovan.henle.common.services.credits;

/**
 * Posted after a purchase has been consumed and the credit balance refreshed.
 */
public class CreditUpdateEvent {
    // Carries no data, just a signal
}
